package com.obsadex.ringelves.teenage

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.obsadex.ringelves.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class TeenageModeTest {

    @Test
    fun passwordSetOpensTheModeAndOnlyThatPasswordClosesIt() {
        assertTrue(TeenageModeController.setPassword("1234"))
        TeenageModeController.resetState()
        assertTrue(TeenageModeController.hasPassword())
        assertFalse(TeenageModeController.checkPassword("4321"))
        assertTrue(TeenageModeController.checkPassword("1234"))
        TeenageModeController.clearListeners()
        assertFalse(TeenageModeController.hasPassword())
    }

    @Test
    fun dailyPromptShowsOnceADay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = 0
        TeenageModeController.showTeenageDialog(activity) { closed++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        TeenageModeController.showTeenageDialog(activity) { closed++ }
        assertEquals(1, closed)
    }
}
