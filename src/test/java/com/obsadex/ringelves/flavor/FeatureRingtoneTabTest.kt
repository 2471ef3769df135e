/*
 * Turns on the featureRingtone flavour and hosts FeatureRingtoneFragment in StubActivity. It then
 * polls the list's FeatureRingtoneAdapter until the expected ring appears.
 */
package com.obsadex.ringelves.flavor

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.home.adapter.FeatureRingtoneAdapter
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.home.FeatureRingtoneFragment
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * The featureRingtone flavour's second tab (精选): hosted the way the app hosts a fragment by name
 * (StubActivity), it lists the 电音 category's rings from the backend.
 */
@RunWith(AppTestRunner::class)
class FeatureRingtoneTabTest {

    @After
    fun flavourOff() {
        // Clears the flavour switch, so later tests do not build their screens in this flavour.
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun featuredTabListsTheElectronicCategoryRings() {
        // The switch must be set before the activity is built, because the fragment is created
        // during setup.
        System.setProperty("ringelves.flavors", "AdStateChecks.isFeatureRingtoneFlavor")
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra("clazz", FeatureRingtoneFragment::class.java.name)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        // The list's pull-to-refresh starts the first load after its animation: the clock moves on.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The match needs both itemType 1 and that title. A row of another type with the same
        // title does not count.
        waitFor("the 电音 rings") {
            // Each poll advances the main looper 500 ms, so delayed loading steps get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (list.adapter as FeatureRingtoneAdapter).data.any { it.itemType == 1 && it.title == "电光节拍" }
        }
    }
}
