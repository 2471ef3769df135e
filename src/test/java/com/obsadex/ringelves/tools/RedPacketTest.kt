/*
 * Opens the red packet the way the app does, through the click that RedPacketHelper sets on a
 * floating icon view. It then checks the first visit's automatic sign and a refused withdrawal
 * after the cycle has ended. Each test starts from an empty red_packet store with the ad SDK
 * initialised, and then works through the dialogs that RedPacketActivity shows by their fragment
 * tags.
 */
package com.obsadex.ringelves.tools

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.ralterix.android.redpacket.RedPacketActivity
import com.ralterix.android.redpacket.model.SignBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AdsInitializer
import unnamed.RedPacketHelper
import unnamed.SignRewardHelper

/** The red packet, opened from its floating icon: the first visit signs once and shows what it awarded. */
@RunWith(AppTestRunner::class)
class RedPacketTest {

    /**
     * Runs before each test so every test starts from a new cycle, with ads already set up as they
     * would be after the splash screen.
     */
    @Before
    fun freshCycle() {
        MMKV.mmkvWithID("red_packet").clearAll()
        // the ad SDK is set up at the splash screen, before any screen shows the red packet icon
        AdsInitializer().initAds(ToolScreens.context)
    }

    /** Taps the floating red-packet icon, as a screen that shows it does, and returns the screen it opens. */
    private fun openFromItsIcon(): RedPacketActivity {
        // A bare FragmentActivity hosts the icon, so nothing but the helper's setup decides what a
        // tap does.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val icon = View(host)
        // The helper is given a plain view and the host, and the tap below relies on it attaching
        // the click that starts RedPacketActivity.
        RedPacketHelper.INSTANCE.updateRedPacketVisibility(icon, false, host)
        icon.performClick()
        // The cast fails if the tap started any other activity.
        return ToolScreens.next(host) as RedPacketActivity
    }

    @Test
    fun openingTheRedPacketSignsAndShowsTheAward() {
        val screen = openFromItsIcon()
        // Runs the work posted while opening, including the first sign and its award dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = screen.supportFragmentManager.findFragmentByTag("SignAwardDialog") as DialogFragment
        // a tenth of the 100 goal on the first sign
        assertEquals("10.00元", dialog.requireView().findViewById<TextView>(R.id.first_amount).text.toString())
        // After a 10.00 award from the 100 goal, 90.00 remains.
        assertEquals("90.00元", dialog.requireView().findViewById<TextView>(R.id.third_amount).text.toString())
        val today = SignRewardHelper.findToday(SignRewardHelper.loadSignList())!!
        assertEquals(1, today.signCount)
        assertEquals("仅差90.00元即可提现！", screen.findViewById<TextView>(R.id.v).text.toString())
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.o).adapter!!.itemCount)
    }

    @Test
    fun withdrawingAfterTheCycleEndedSaysTodaysChancesAreUsedUp() {
        // Milliseconds in a day.
        val day = 86_400_000L
        val today = SignRewardHelper.todayMillis()
        // The seven days of the cycle ended yesterday.
        SignRewardHelper.saveSignList((1..7).map { SignBean(it, today - (8 - it) * day) })
        val screen = openFromItsIcon()
        screen.findViewById<View>(R.id.n).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("WithdrawalDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.k).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("当天赚钱次数已经用光了，请明天再来~", ShadowToast.getTextOfLatestToast())
        // No reward history is written, because the withdrawal was refused.
        assertNull(SignRewardHelper.loadRewardHistory())
    }
}
