/*
 * One table-driven test walks every Entry in turn. For each one it builds MainActivity with that
 * flavour's switch, opens the tab and runs the entry's tap. It checks the class of the next
 * recorded Intent, then builds that screen and waits until its list lays out rows by itself.
 * Failures are collected as text rather than thrown, so one run reports every broken entry. Each
 * MainActivity is torn down before the next entry starts.
 */
package com.obsadex.ringelves.flavor

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.flavor.FlavorScreens.main
import com.obsadex.ringelves.flavor.FlavorScreens.rows
import com.obsadex.ringelves.flavor.FlavorScreens.settle
import com.obsadex.ringelves.flavor.FlavorScreens.start
import com.obsadex.ringelves.flavor.FlavorScreens.tab
import com.obsadex.ringelves.flavor.FlavorScreens.waitForRows
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The browse screens of the flavours (categories, themes, languages, singers, charts, trends, scenes, discover,
 * knowledge), each reached from MainActivity's tab in the flavour that has it: the tab's entry opens the screen,
 * whose list lays out rows from the backend.
 */
@RunWith(AppTestRunner::class)
class FlavorBrowseTest {

    /** [job]: in [flavour], tab [tab], [tap] opens a screen of class [opens] showing rows. */
    private class Entry(val job: String, val flavour: String, val tab: Int, val opens: String, val tap: (View) -> Unit)

    /**
     * If no view has that id, findViewById returns null. performClick then throws a
     * NullPointerException.
     */
    private fun id(id: Int): (View) -> Unit = { it.findViewById<View>(id).performClick() }

    /** Lays out the tab's lists and taps the row showing [text]. */
    private fun text(text: String): (View) -> Unit = { root ->
        waitUntil {
            // Every list is laid out in full on each poll, because the rows can arrive between
            // polls. Only laid-out rows contribute texts.
            Screen.views(root).filterIsInstance<RecyclerView>().forEach { rows(it) }
            Screen.texts(root).contains(text)
        }
        Screen.click(root, text)
    }

    /**
     * Each entry's opens value is the class name after "com.obsadex.ringelves.ui.", for example
     * "classify.RankDetailActivity".
     */
    private val entries = listOf(
        Entry("categories", "Classify", 1, "classify.ClassifyNewDetailActivity", text("电音")),
        Entry("themes", "Csct", 1, "classify.SingerWorksActivity", text("古风")),
        Entry("languages", "FreeVideoRingtone", 0, "classify.ClassifyActivity", id(R.id.tv_language)),
        Entry("singers", "Singer", 1, "classify.SingerWorksActivity", text("刀郎")),
        Entry("ranks", "Search", 1, "classify.RankDetailActivity", id(R.id.rankCardOne)),
        Entry("free-ringtones ranks", "FreeRingtones", 1, "ranking.FreeRingtonesRankListActivity", id(R.id.ll1)),
        Entry("trends", "Trend", 1, "StubActivity") { root ->
            waitUntil { Screen.views(root).filterIsInstance<RecyclerView>().any { rows(it).isNotEmpty() } }
            // Only clickable lk views count. The first of them is tapped, and it opens
            // StubActivity.
            Screen.views(root).filter { it.id == R.id.lk && it.isClickable }.first().performClick()
        },
        Entry("scenes", "District", 1, "district.SceneDetailsActivity", id(R.id.scene_card)),
        Entry("discover", "District", 2, "find.FindListDetailsActivity", id(R.id.subtitle_text_view)),
        Entry("knowledge charts", "DaQuan", 1, "ranking.TopRankingListActivity", id(R.id.cl_knowledge_hot_ringtones)),
    )

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun eachBrowseEntryOpensItsScreenWithRows() {
        // An entry that passes maps to null and drops out, so wrong holds only the failures.
        val wrong = entries.mapNotNull { entry ->
            val controller = main("AdStateChecks.is${entry.flavour}Flavor")
            val main = controller.get()
            // tab taps the bottom tab and returns its fragment. The entry's tap then searches that
            // fragment's root view.
            entry.tap(tab(main, entry.tab).requireView())
            // This is null when the tap started nothing, which yields the message "opened null".
            val next = shadowOf(main).nextStartedActivity
            val problem = if (next?.component?.className != "com.obsadex.ringelves.ui.${entry.opens}") {
                "opened ${next?.component?.className}"
            } else {
                // This cast is unchecked. start then builds the screen from the recorded Intent,
                // so the extras the tap put there reach it.
                @Suppress("UNCHECKED_CAST")
                val screen = start(Class.forName(next.component!!.className) as Class<Activity>, next)
                // Gives the new screen a second of posted work before the wait begins.
                settle(1)
                // laidOut = true needs the list's own layout: a height above 0 and at least one
                // child. Forced layout does not count.
                if (waitForRows(laidOut = true) { screen.window.decorView }) null else "no rows on ${screen.javaClass.simpleName}"
            }
            // Destroys this entry's MainActivity before the next entry builds its own.
            controller.pause().stop().destroy()
            // A failure reads, for example, "ranks (Search): opened null".
            problem?.let { "${entry.job} (${entry.flavour}): $it" }
        }
        // Comparing against an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), wrong)
    }
}
