package com.obsadex.ringelves.ui.district

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class DistrictScreensTest {

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    private fun rings(activity: android.app.Activity, list: RecyclerView): MusicTemplateAdapter {
        val adapter = list.adapter as MusicTemplateAdapter
        waitFor("the rings") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            adapter.data.isNotEmpty()
        }
        return adapter
    }

    /** J2b: singer 13 as the district card opens it: name and counts in the header, the singer's rings below. */
    @Test
    fun singerDetailsShowTheSingerAndTheirRings() {
        val activity = open(SingerDetailsActivity::class.java, Intent().putExtra("singer_id", 13))
        val adapter = rings(activity, activity.mDataBinding.songsRecycler)
        assertEquals("刀郎", activity.mDataBinding.descText.text.toString())
        assertTrue(adapter.data.all { it.singer == "刀郎" })
    }
}
