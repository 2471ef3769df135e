/*
 * Hosts TrendDetailFragment in StubActivity with chart id 1 and its title as extras, then waits
 * for the chart's 20 rings while idling the looper. It taps the second ring by name and checks
 * that the recorded start of PlayMusicActivity carries that ring's id in "ID".
 */
package com.obsadex.ringelves.ui.trend

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class TrendScreensTest {

    /** J4: a chart opened from the trend list shows its rings; a tapped ring opens the player on it. */
    @Test
    fun chartDetailPlaysTheTappedRing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra("clazz", TrendDetailFragment::class.java.name)
            .putExtra("id", 1)
            .putExtra("title", "热歌榜")
        // The id and title extras travel with the host intent, and tvTitle must show the title
        // passed here.
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val fragment = activity.supportFragmentManager.findFragmentByTag(TrendDetailFragment::class.java.name) as TrendDetailFragment
        val adapter = fragment.mDataBinding.recyclerView.adapter as TrendDetailAdapter
        waitFor("the chart's rings") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // Exactly 20 rows are expected; the looper is idled on each poll so the loaded rows
            // get delivered.
            adapter.data.size == 20
        }
        assertEquals("热歌榜", fragment.mDataBinding.tvTitle.text.toString())

        // The second ring is used so the check tells it apart from the first.
        val second = adapter.data[1].song
        Screen.click(root, second.musicName)
        // Robolectric records the start instead of opening the player, so the test reads the
        // intent's component and extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, started.component!!.className)
        assertEquals(second.id, started.getStringExtra("ID"))
    }
}
