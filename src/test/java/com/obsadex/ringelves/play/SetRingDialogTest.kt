package com.obsadex.ringelves.play

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The set-ring dialog (default look: a tap on an option confirms at once). Hosted by a plain
 * activity: the player screens that open it wait for the data binding mapper.
 */
@RunWith(AppTestRunner::class)
class SetRingDialogTest {

    @Test
    fun tappingAnOptionReportsItsTypeOnceAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val chosen = mutableListOf<Int>()
        var dismissed = 0
        SetRingDialog(object : SetRingDialog.RingSelectListener {
            override fun onRingSelected(position: Int) { chosen += position }
            override fun dismiss() { dismissed++ }
        }).show(activity.supportFragmentManager, "SetRingDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("SetRingDialog") as SetRingDialog
        Screen.click(dialog.requireView(), "设为闹钟铃声")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(3), chosen)
        assertEquals(1, dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SetRingDialog"))
    }
}
