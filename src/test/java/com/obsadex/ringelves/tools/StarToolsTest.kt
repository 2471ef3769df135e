/*
 * Starts each star and zodiac screen through its own launcher, not through a tab. It either waits
 * on text the backend fills in or drives dialogs directly, using ShadowDialog and ShadowToast to
 * read what appeared. The zodiac match and the tips screen go through ToolScreens.launch, which
 * hosts a bare Activity, calls the launcher and opens the next started activity. The constellation
 * picker is a dialog shown on its own host.
 */
package com.obsadex.ringelves.tools

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.next
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForText
import com.ralterix.android.tools.widget.SaccadeActivity
import com.ralterix.android.tools.widget.tip.TipsDetailActivity
import com.ralterix.android.tools.widget.yunshi.UserInfoStore
import com.ralterix.android.tools.widget.zodiac.ZodiacMatchActivity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.yunshi.ConstellationCheckDialog
import org.junit.Assert.assertEquals
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The star and zodiac screens, each started through its own launcher. */
@RunWith(AppTestRunner::class)
class StarToolsTest {

    @Test
    fun zodiacMatchOfRatAndOxIsASixHarmony() {
        // Kotlin exposes the companion object as a static field named Companion, so reading it
        // with null gives the launcher instance.
        val launcher = ZodiacMatchActivity::class.java.getField("Companion").get(null) as ZodiacMatchActivity.Companion
        val screen = launch { launcher.startActivity(it, null, null, 0, true) }
        val female = screen.findViewById<RecyclerView>(R.id.l0)
        // Waits for all twelve cells to attach. On timeout, the check message records the grid's
        // size, item and child counts and the screen's texts.
        val shown = com.obsadex.ringelves.waitUntil { female.childCount == 12 }
        check(shown) { "grid ${female.width}x${female.height} items ${female.adapter?.itemCount} children ${female.childCount}; " + com.obsadex.ringelves.Screen.describe(screen) }
        // The second cell, which the pair text below reads as the ox on the female side.
        female.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.d1).performClick()

        val result = next(screen)
        // The match result comes from the backend, so the test waits for 六合 anywhere on the new
        // screen.
        waitForText(result, "六合")
        assertEquals("男属鼠 · 女属牛", result.findViewById<TextView>(R.id.zodiac_match_pair).text.toString())
    }

    @Test
    fun tipsDetailShowsTheStoredSignsTips() {
        // Stores the user's sign before the screen starts, since the title and tips are built from
        // it.
        UserInfoStore.getInstance().setName("白羊座")
        val screen = launch { TipsDetailActivity.start(it, "幸运色", true) }
        assertEquals("白羊座的幸运色", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        waitForText(screen, "白羊座的幸运色：")
    }

    @Test
    fun eyeTwitchAsksForTheHourThenShowsTheRightEyesHint() {
        val screen = launch { SaccadeActivity.INSTANCE.startActivity(it, null, 0, 1, true) }
        // Querying before an hour is chosen is refused with a toast.
        screen.findViewById<View>(R.id.query_button).performClick()
        assertEquals("请选择时辰", ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.hour_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L)
        assertEquals("寅时(03:00-05:00) >", screen.findViewById<TextView>(R.id.hour_text).text.toString())
        screen.findViewById<View>(R.id.right_eye_layout).performClick()
        // A one-second gap so the second query tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.query_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hint is shown as the message of a new dialog.
        val shown = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("喜事将近，可能是钱财也可能是事业，大胆抓住身边出现的机会。", shown.text.toString())
    }

    @Test
    fun constellationPickerReportsThePickedSign() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = ConstellationCheckDialog(activity)
        var picked: StarInfo? = null
        // StarSelectListener is a functional interface, so a lambda captures the pick.
        picker.listener = ConstellationCheckDialog.StarSelectListener { picked = it }
        // Two signs, so the grid has two cells.
        picker.show(arrayListOf(StarInfo("白羊座", "3.21-4.19", 1), StarInfo("金牛座", "4.20-5.20", 2)))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ShadowDialog.getLatestDialog()
        val grid = shown.findViewById<RecyclerView>(R.id.rv_constellation)
        waitFor("the signs") { grid.childCount == 2 }
        // Picking the second cell and confirming reports 金牛座 and closes the dialog.
        grid.getChildAt(1).performClick()
        shown.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("金牛座", picked?.name)
        assertEquals(false, shown.isShowing)
    }
}
