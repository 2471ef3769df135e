/*
 * Drives SearchActivity end to end: the recommend panel's hot words, discovered rings and history,
 * then typed searches whose result tabs hold rings and videos. The panels and results load
 * asynchronously, so each step waits through waitFor on the texts that Screen reads from the
 * window's decor view. Every search goes through the search helper, which first advances the clock
 * so that the 500 ms guard never drops a second search. A tap is checked by the class of the next
 * activity the shadow records as started.
 */
package com.obsadex.ringelves.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.callvideo.CallPreviewActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SearchStore
import java.time.Duration

@RunWith(AppTestRunner::class)
class SearchScreenTest {

    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // setup takes the activity through create, start and resume before the test touches any of
        // its views.
        return Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
    }

    /** Types [word] in the search box and presses Enter, past the 500 ms guard of the last search. */
    private fun search(activity: Activity, word: String) {
        // Advancing the looper clock by 600 ms clears the 500 ms guard. Without it, a second
        // search in the same test would come too soon after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val input = activity.findViewById<EditText>(R.id.a2)
        input.setText(word)
        // Only a key-down event is dispatched; the search is expected to start from it.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    @Test
    fun recommendPanelShowsHotWordsDiscoveredRingsAndHistoryThatSearchesAgainAndClears() {
        val activity = open()
        waitFor("hot words and discovered rings") { texts(activity).containsAll(listOf("#晚风", "#古风", "滴滴答答")) }
        // A discovered ring opens the player (while the panel shows it: later panels may show others).
        Screen.click(activity.window.decorView, "滴滴答答")
        // nextStartedActivity removes the intent it returns, so each later check sees only the
        // activities started after this one.
        assertEquals(PlayMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        search(activity, "古风")
        waitFor("the results") { Screen.tabs(activity.window.decorView).isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.M4).performClick()
        // Once M4 is clicked, the panel must list the searched word in its history.
        waitFor("the word in the history") { "古风" in texts(activity) }

        Screen.click(activity.window.decorView, "古风")
        // Tapping a history word searches it again and gives the same two result tabs as a typed
        // search.
        waitFor("the results of the history word") { Screen.tabs(activity.window.decorView) == listOf("铃声", "来电视频·壁纸") }
        activity.findViewById<android.view.View>(R.id.M4).performClick()
        waitFor("the panel again") { "古风" in texts(activity) }

        Screen.click(activity.window.decorView, "清空")
        // Clearing must remove the word from both the panel and SearchStore.
        waitFor("an empty history") { "古风" !in texts(activity) }
        assertEquals(0, runBlocking { SearchStore.loadAll() }.size)
    }

    @Test
    fun enterSearchesTheWordShowingMatchingRingsAndVideosEachOpeningItsPlayer() {
        val activity = open()
        search(activity, "海")
        waitFor("ring results") { Screen.tabs(activity.window.decorView) == listOf("铃声", "来电视频·壁纸") && "海岸线" in texts(activity) }
        // A search made with Enter is stored exactly once, under its word.
        assertEquals(listOf("海"), runBlocking { SearchStore.loadAll() }.map { it.name })

        Screen.click(activity.window.decorView, "海岸线")
        assertEquals(PlayMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Page 1 of the pager is the video tab, whose results load on their own, hence the wait
        // that follows.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor("video results") { "海边日落" in texts(activity) }
        Screen.click(activity.window.decorView, "海边日落")
        assertEquals(CallPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
