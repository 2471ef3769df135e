/*
 * Favours one ring through NetRepository as a phone-logged user, then starts the free-ringtones
 * flavour's main screen through FlavorScreens. The favourites list on tab 2 must show that ring's
 * title, and the chosen flavour is cleared from ringelves.flavors after the test.
 */
package com.obsadex.ringelves.ui.ranking

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesMineBinding
import com.obsadex.ringelves.flavor.FlavorScreens
import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.repository.net.NetRepository
import com.obsadex.ringelves.testing.AppTestRunner
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FreeRingtonesMineTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    /** J8: a user who favoured a ring finds it under the favourites of the free-ringtones flavour's 我的铃声 tab. */
    @Test
    fun mineTabListsTheUsersFavourites() {
        loginByPhone("13611110151")
        val title = "晚风里的来电"
        // runBlocking makes the favourite reach the backend before the screen is built, so the
        // tab's first load already includes it. The id comes from FlavorScreens.ringIdOf for the
        // same title that is asserted below.
        runBlocking { NetRepository().doRingCollectRing(hashMapOf("id" to FlavorScreens.ringIdOf(title), "type" to 1, "isCollect" to 1)) }
        val main = FlavorScreens.main("AdStateChecks.isFreeRingtonesFlavor").get()
        val mine = FlavorScreens.tab(main, 2)
        // DataBindingUtil.getBinding returns null if the tab's view was not inflated through data
        // binding, and the !! then fails the test.
        val favourites = DataBindingUtil.getBinding<FragmentFreeRingtonesMineBinding>(mine.requireView())!!.favoriteRecycler
        FlavorScreens.assertShows(listOf(title), favourites, R.id.tvName)
    }
}
