/*
 * Checks the red packet's sign rules directly against its MMKV-backed sign list and the activity's
 * screen. Opening RedPacketActivity signs once. Each confirm in the award dialog signs again, up
 * to ten signs a day, and each sign pays a tenth of what remains of the goal. Seven SignBean
 * entries, one per day from midnight, define the cycle, and the time left in it is shown as days,
 * then as a countdown, then as expired. Tests write that list through SignRewardHelper before
 * opening the screen, so the screen reads their state.
 */
package com.obsadex.ringelves.tools

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.ralterix.android.redpacket.RedPacketActivity
import com.ralterix.android.redpacket.model.SignBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SignRewardHelper
import java.util.Calendar

/** What the red packet rests on: ten signs a day each award a tenth of what is left, and a seven-day cycle. */
@RunWith(AppTestRunner::class)
class RedPacketRulesTest {

    /**
     * Clears the red_packet store before each test, so no sign list or counts carry over between
     * tests.
     */
    @Before
    fun freshCycle() = MMKV.mmkvWithID("red_packet").clearAll()

    /**
     * setup runs create, start and resume. The extra idle then runs the work those steps post,
     * such as showing the award dialog.
     */
    private fun open(): RedPacketActivity {
        val screen = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Null when no award dialog is attached, as after the cycle has expired.
     */
    private fun awardDialog(screen: RedPacketActivity) =
        screen.supportFragmentManager.findFragmentByTag("SignAwardDialog") as DialogFragment?

    @Test
    fun tenSignsADayThenTheCashButtonIsSpent() {
        val screen = open()
        // each confirm in the award dialog signs again, until the tenth
        repeat(9) {
            awardDialog(screen)!!.requireView().findViewById<View>(R.id.confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = SignRewardHelper.loadSignList()
        assertEquals(10, SignRewardHelper.findToday(list)!!.signCount)
        // 10 + 9 + 8.10 + 7.29 + 6.56 + 5.90 + 5.31 + 4.78 + 4.30 + 3.87 (each a tenth of the rest, cents cut off)
        assertEquals("仅差34.89元即可提现！", screen.findViewById<TextView>(R.id.v).text.toString())
        // After the tenth sign the next award is zero.
        assertEquals(0.0, SignRewardHelper.calcNextAward(list), 0.0)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.J).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.w).visibility)

        // With the day's signs spent, asking to withdraw is refused with this toast.
        screen.findViewById<View>(R.id.n).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val withdrawal = screen.supportFragmentManager.findFragmentByTag("WithdrawalDialog") as DialogFragment
        withdrawal.requireView().findViewById<View>(R.id.k).performClick()
        assertEquals("当天赚钱次数已经用光了，请明天再来~", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Overwrites the sign list with seven beans at local midnight. Bean 1 falls `days` days before
     * today and bean 7 falls six days after bean 1. For days = 2, bean 3 is today and bean 7 is
     * four days ahead.
     */
    private fun cycleStartedDaysAgo(days: Int) {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -days)
        SignRewardHelper.saveSignList((1..7).map { index ->
            val day = cal.clone() as Calendar
            day.add(Calendar.DAY_OF_MONTH, index - 1)
            day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
            SignBean(index, day.timeInMillis)
        })
    }

    @Test
    fun theCycleRunsSevenDaysFromTheFirstOpen() {
        // With the store empty, loading creates a fresh cycle whose first day is today.
        val fresh = SignRewardHelper.loadSignList()
        assertEquals((1..7).toList(), fresh.map { it.indexDate })
        assertEquals(1, SignRewardHelper.findToday(fresh)!!.indexDate)
        // Consecutive midnights are 23 to 25 hours apart, which allows for daylight saving shifts.
        assertTrue(fresh.zipWithNext().all { (a, b) -> (b.date - a.date) in 23 * 3600_000L..25 * 3600_000L })

        cycleStartedDaysAgo(2)
        // Two days in, the last day is four days away.
        assertEquals("4天后现金失效", open().findViewById<TextView>(R.id.Z).text.toString())

        cycleStartedDaysAgo(6)
        // Six days in, today is the last day, so the time left is shown as an hh:mm:ss countdown.
        assertTrue(Regex("\\d\\d:\\d\\d:\\d\\d后现金失效").matches(open().findViewById<TextView>(R.id.Z).text))

        // Seven days in, the last day was yesterday: the cycle is expired and no award dialog
        // opens.
        cycleStartedDaysAgo(7)
        val expired = open()
        assertEquals("签到时间已过期", expired.findViewById<TextView>(R.id.Z).text.toString())
        assertEquals(null, awardDialog(expired))
    }
}
