/*
 * Opens the call-video fragment with the birthday style turned on through ToolScreens, checks
 * which tool entries are shown, and follows one tap to the activity it starts.
 */
package com.obsadex.ringelves.callvideo

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens
import com.obsadex.ringelves.ui.callvideo.CallVideoFragment
import com.ralterix.android.tools.charactertest.CharacterTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The 来电视频 tab of the birthday tool style: its own tool entries are there to tap, the other styles' are not. */
@RunWith(AppTestRunner::class)
class CallVideoToolEntriesTest {

    /**
     * Turns the style off after each test, so later tests see the default app.
     */
    @After
    fun defaultApp() = ToolScreens.flavourOff()

    @Test
    fun birthdayStyleShowsItsToolEntriesAndTheCharacterTestOpens() {
        val tab = ToolScreens.tab("DeviceUtils.isBirthdayStyle", CallVideoFragment::class.java.name)
        val texts = Screen.texts(tab.window.decorView)
        // The texts go into the failure message, so a missing or extra entry can be seen.
        assertTrue(texts.toString(), texts.containsAll(listOf("生日性格", "性格测试", "星座查询")) && "设备详情" !in texts)

        Screen.click(tab.window.decorView, "性格测试")
        assertEquals(CharacterTestActivity::class.java.name, shadowOf(tab).nextStartedActivity.component!!.className)
    }
}
