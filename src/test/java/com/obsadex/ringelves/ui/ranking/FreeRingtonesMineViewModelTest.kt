package com.obsadex.ringelves.ui.ranking

import com.jallenia.base.net.Result
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.repository.net.NetRepository
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesMineViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserStore

@RunWith(AppTestRunner::class)
class FreeRingtonesMineViewModelTest {

    /** J8: a new ring sheet shows before the trailing "create" tile; favourites load page by page. */
    @Test
    fun createdSheetShowsBeforeTheCreateTile() {
        val login = runBlocking { NetRepository().doRegisterTourist() }
        UserStore.saveLoginInfo((login as Result.Success).data)
        val vm = FreeRingtonesMineViewModel()
        vm.createRingBell("通勤铃单")
        assertTrue(BrowseReplies.waitFor { vm.billList.value != null })
        val bills = vm.billList.value!!
        assertEquals(RingBillTypeEnum.CREATE, bills.last().type)
        assertTrue(bills.dropLast(1).any { it.title == "通勤铃单" })

        runBlocking { NetRepository().doRingCollectRing(hashMapOf("id" to "100001", "type" to 1, "isCollect" to 1)) }
        vm.refresh()
        assertTrue(BrowseReplies.waitFor { vm.ringtones.value != null })
        assertEquals(listOf("晚风里的来电"), vm.ringtones.value!!.map { it.musicName })
    }
}
