/*
 * Logs in with one phone number, calls searchRingBellsByName with a unique title and waits for it
 * in the list, then does the same under a second number and checks the first title is absent from
 * the second list.
 */
package com.obsadex.ringelves.backend

import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.obsadex.ringelves.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Ring sheets belong to the account whose token made them, as the mine tab's sheet list asks for them. */
@RunWith(AppTestRunner::class)
class SheetOwnerTest {

    @Test
    fun aSheetMadeUnderOneTokenIsNotListedUnderAnother() {
        // The nanoTime suffixes make each run's titles unique, so sheets left on the backend by
        // earlier runs cannot match.
        val mine = "我的歌单" + System.nanoTime()
        loginByPhone("13700001111")
        val first = MyRingBillFragmentViewModel()
        first.searchRingBellsByName(mine)
        assertTrue(waitUntil { first.ringBillList.value?.any { it.title == mine } == true })

        val theirs = "他的歌单" + System.nanoTime()
        loginByPhone("13700002222")
        val second = MyRingBillFragmentViewModel()
        second.searchRingBellsByName(theirs)
        assertTrue(waitUntil { second.ringBillList.value?.any { it.title == theirs } == true })
        assertTrue(second.ringBillList.value!!.none { it.title == mine })
    }
}
