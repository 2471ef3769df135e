/*
 * Hosts FindFragment in StubActivity under the district flavour and waits until the hot list shows
 * at least three rings. It taps the third ring and checks that PlayMusicActivity is started with
 * that ring's id. The flavour property is cleared after the test.
 */
package com.obsadex.ringelves.ui.find

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.find.adapter.FindLinearMusicAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class FindScreenTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    /** J6: the 发现 tab of the district flavour shows the hot special list; a tapped ring opens the player on it. */
    @Test
    fun discoverTabPlaysAHotPick() {
        System.setProperty("ringelves.flavors", "AdStateChecks.isDistrictFlavor")
        // StubActivity receives the fragment's class name in the clazz extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra("clazz", FindFragment::class.java.name)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val hot = activity.findViewById<RecyclerView>(R.id.second_recycler_view)
        val adapter = hot.adapter as FindLinearMusicAdapter
        waitFor("the hot picks on screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // A view holder at position 2 exists only once that row is laid out, so the tap below
            // has a view to hit.
            adapter.data.size > 2 && hot.findViewHolderForAdapterPosition(2) != null
        }
        hot.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, started.component!!.className)
        // The "ID" extra must carry the tapped row's id, taken from position 2 of the adapter's
        // data.
        assertEquals(adapter.data[2].id, started.getStringExtra("ID"))
    }
}
