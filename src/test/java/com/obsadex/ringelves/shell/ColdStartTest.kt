package com.obsadex.ringelves.shell

import android.os.Looper
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.splash.SplashActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserStore
import java.time.Duration

/** Cold start: the agreement on the first run, a tourist account from the server, the main tabs; a second start skips the agreement. */
@RunWith(AppTestRunner::class)
class ColdStartTest {

    @Test
    fun firstStartAsksTheAgreementRegistersATouristAndOpensTheMainTabs() {
        MMKVUtil.save("has_show_agreement", false) // a first run (other tests of this JVM may have agreed)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the agreement dialog", dialog.isShowing)
        Screen.click(dialog.window!!.decorView, "同意")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, MMKVUtil.get("has_show_agreement", false))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        waitFor("tourist registered") { UserStore.getToken().isNotEmpty() }

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = Screen.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("首页", "彩铃", "来电视频", "我的")))

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
