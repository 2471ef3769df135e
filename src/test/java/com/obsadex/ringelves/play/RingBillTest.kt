/*
 * Exercises the player's ring-sheet dialogs. sheets opens RingBillDialog from the list button.
 * createAndAdd creates a named sheet through the create entry's text dialog, waits for the sheet
 * to be listed, taps it, and waits for its count to reach "1". A tourist who taps create is sent
 * to LoginActivity, while phone-bound users create and add, once through RingBillDialog and once
 * through AddRingBillDialog found under the same tag with the simple-hot flavour property set.
 * @After clears that property.
 */
package com.obsadex.ringelves.play

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.dialog.AddRingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The ring sheets sheet of the player: a bound user creates a sheet and adds the playing ring; a tourist is sent to login. */
@RunWith(AppTestRunner::class)
class RingBillTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    private fun sheets(activity: PlayMusicActivity): DialogFragment {
        activity.mDataBinding.listButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by its class's simple name after the idle has let it be added.
        return activity.supportFragmentManager.findFragmentByTag(RingBillDialog::class.java.simpleName) as RingBillDialog
    }

    /** Creates sheet [name] through the dialog's create entry, then adds the playing ring to it. */
    private fun createAndAdd(activity: PlayMusicActivity, dialog: DialogFragment, name: String) {
        // The user looks at the sheet first: its list (loaded on show) is in before the create.
        repeat(25) {
            // Twenty-five rounds of idling plus a 40 ms sleep give the background load about a
            // second of real time to finish and post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        dialog.requireView().findViewById<View>(R.id.linearLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The create entry shows a platform AlertDialog with a single EditText for the name.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        Screen.views(ask.window!!.decorView).filterIsInstance<EditText>().single().setText(name)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("创建成功") { ShadowToast.getTextOfLatestToast() == "创建成功" }
        // A lambda, so each call reads the dialog's current rows; it gives -1 while the sheet is
        // not yet listed.
        val row = { rows(dialog).indexOfFirst { (it as RingBillBean).title == name } }
        // return@repeat leaves only the current round, so once the row is found the next round
        // ends at once; if both rounds fail, the waitFor below fails with its message.
        repeat(2) { if (waitUntil { row() >= 0 }) return@repeat }
        waitFor("the new sheet listed") { row() >= 0 }

        tapRow(dialog, row())
        waitFor("添加成功") { ShadowToast.getTextOfLatestToast() == "添加成功" }
        // count is a String on RingBillBean, so it is compared with "1".
        waitFor("the sheet holding the ring") { (rows(dialog)[row()] as RingBillBean).count == "1" }
    }

    @Test
    fun aTouristIsSentToLoginToCreateASheet() {
        loginAsTourist()
        val activity = openPlayerFromHome(0)
        // A tourist's tap on the create entry starts LoginActivity instead of showing the name
        // dialog.
        sheets(activity).requireView().findViewById<View>(R.id.linearLayout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBoundUserCreatesASheetAndAddsThePlayingRing() {
        loginByPhone("13622220008")
        val activity = openPlayerFromHome(0)
        createAndAdd(activity, sheets(activity), "通勤铃单")
    }

    @Test
    fun simpleHotStyleAddsThroughTheCentredSheetDialog() {
        System.setProperty("ringelves.flavors", "AppStyleManager.isSimpleHotStyle")
        loginByPhone("13622220009")
        val activity = openPlayerFromHome(0)
        val page = activity.musicPage()
        // In this style the sheet opens from R.id.n4 on the ring page, and the dialog lives in the
        // page's child fragment manager.
        page.requireView().findViewById<View>(R.id.n4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag(RingBillDialog::class.java.simpleName) as AddRingBillDialog
        createAndAdd(activity, dialog, "午休铃单")
    }
}
