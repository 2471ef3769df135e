/*
 * Starts ClassifyActivity the way the app does, through its startActivity helper called from
 * another screen, once on its theme page and once on its singer page. Each test idles the main
 * looper until the backend's tiles appear. It then taps one tile by its text and checks the Intent
 * for SingerWorksActivity that the tap sends, with its extras.
 */
package com.obsadex.ringelves.ui.classify

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class ClassifyScreensTest {

    /**
     * Lets ClassifyActivity.startActivity build the launch Intent from a plain caller, then builds
     * the activity from that Intent. This way the extras are exactly those the helper sets for the
     * given type.
     */
    private fun open(type: Int): ClassifyActivity {
        val caller = Robolectric.setupActivity(android.app.Activity::class.java)
        ClassifyActivity.startActivity(caller, type)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(ClassifyActivity::class.java, intent).setup().get()
    }

    /**
     * Advances the main looper by 300 ms so that posted work and replies delivered to it run. It
     * is called inside each wait.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** J1: the theme page of ClassifyActivity lists the themes; a tapped theme opens its category's rings. */
    @Test
    fun themesOpenTheirCategory() {
        // Type 2 opens the theme page, as the 主题 title check shows.
        val activity = open(2)
        val root = activity.window.decorView
        waitFor("the theme tiles") { idle(); Screen.texts(root).contains("古风") }
        assertEquals("主题", activity.mDataBinding.titleBar.tvTitle.text.toString())
        Screen.click(root, "古风")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SingerWorksActivity::class.java.name, started.component!!.className)
        assertEquals("古风", started.getStringExtra("title"))
        // The default is true, so the assertion fails if the extra is missing as well as if it is
        // true.
        assertFalse(started.getBooleanExtra("is_works", true))
    }

    /** J2: the singer page lists the singers from the backend; a tapped singer opens their works. */
    @Test
    fun singersOpenTheirWorks() {
        // Type 1 opens the singer page.
        val activity = open(1)
        val root = activity.window.decorView
        waitFor("the singers") { idle(); Screen.texts(root).contains("刀郎") }
        Screen.click(root, "刀郎")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SingerWorksActivity::class.java.name, started.component!!.className)
        // The singer's id travels as a string extra and must equal the backend's "13".
        assertEquals("13", started.getStringExtra("id"))
        assertEquals("刀郎", started.getStringExtra("title"))
    }
}
