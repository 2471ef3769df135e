/*
 * Shared helpers for the flavour tests. Flavours are chosen through the "ringelves.flavors" system
 * property, which each builder sets before the screen is built, and each test class clears it
 * afterwards. Screens are built with Robolectric's setup, then driven by moving the main looper's
 * clock. The helpers then read rows, texts and recorded Intents. rings.csv stands in for the
 * backend's data. Column 0 is the id and column 1 the title. Column 3 holds category ids separated
 * by semicolons, and column 4 is the number sorted on.
 */
package com.obsadex.ringelves.flavor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.ui.main.MainActivity
import org.robolectric.android.controller.ActivityController
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Hosts a flavour's tab the way the app hosts a fragment by name, and reads its ring rows. */
object FlavorScreens {

    /**
     * A getter, so every use fetches the current test's application rather than holding one from
     * an earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** The flavour switch [key] (e.g. "AdStateChecks.isQwFlavor") on, [fragment] in StubActivity. */
    fun host(key: String, fragment: Class<*>): StubActivity {
        // Set before the build, so the fragment sees this flavour when it is created.
        System.setProperty("ringelves.flavors", key)
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", fragment.name)
        return Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
    }

    /** The app's main screen with the flavour switch [key] on (the agreement accepted earlier), its tabs built. */
    fun main(key: String): ActivityController<MainActivity> {
        System.setProperty("ringelves.flavors", key)
        // Stored before the build, so MainActivity reads the accepted agreement during its own
        // setup.
        MMKVUtil.save("has_show_agreement", true)
        // setup drives the activity through to resumed. One settled second then lets the tabs be
        // built.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(1) }
    }

    /** The titles of [main]'s bottom tabs. */
    fun tabTitles(main: MainActivity): List<String> {
        val bar = main.findViewById<ViewGroup>(R.id.tab_bar_right)
        // Every child of the tab bar must have an Sg TextView, or the text read throws.
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.Sg).text.toString() }
    }

    /** Taps [main]'s bottom tab [index] and returns that tab's screen. */
    fun tab(main: MainActivity, index: Int): Fragment {
        // The tap goes to the tab bar's child at that index, so index 0 is the first tab.
        main.findViewById<ViewGroup>(R.id.tab_bar_right).getChildAt(index).performClick()
        settle(1)
        // The fragment must be registered under "f" plus the index, for example "f2" for the third
        // tab. The !! throws if it is not there.
        return main.supportFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * setClass points any Intent at the given type, even an empty Intent(). It changes the Intent
     * passed in.
     */
    fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The screen [caller] started, checked to be a [type], built from that Intent. */
    fun <A : Activity> started(caller: Activity, type: Class<A>): A {
        // This consumes the oldest recorded start. A null here fails as a class mismatch.
        val next = shadowOf(caller).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return start(type, next)
    }

    /** The rings of one category as the backend orders them: most listened first. */
    fun ringTitlesOf(category: String): List<String> =
        javaClass.classLoader!!.getResourceAsStream("stubs/server/rings.csv")!!.bufferedReader().readLines().drop(1)
            .map { it.split(",") }
            .filter { category in it[3].split(";") }
            .sortedByDescending { it[4].toLong() }
            .map { it[1] }

    /** Lets posted work and animations (pull-to-refresh) run for a while. */
    fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The shown rows of [list] (laid out tall enough for all of them). */
    fun rows(list: RecyclerView): List<View> {
        // Both measure specs are 0, which means UNSPECIFIED with no size.
        list.measure(0, 0)
        // RecyclerView creates child views only for the height it has. A box 40000 px tall lets
        // every item become a child.
        list.layout(0, 0, 1080, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Waits until a list under [root] (the one with id [list], if given) holds rows from its adapter, or with [laidOut]
     * shows rows it laid out by itself (no forced layout); whether it did.
     */
    fun waitForRows(list: Int = View.NO_ID, laidOut: Boolean = false, root: () -> View?): Boolean = waitUntil {
        // A root that is still null gives an empty search, so that poll answers false. NO_ID
        // accepts a list with any id. Without laidOut, adapter items alone are enough.
        root()?.let { Screen.views(it) }.orEmpty().filterIsInstance<RecyclerView>().any {
            (list == View.NO_ID || it.id == list) && if (laidOut) it.height > 0 && it.childCount > 0 else (it.adapter?.itemCount ?: 0) > 0
        }
    }

    /** The titles the ring rows show under [titleId] (ad slots show none). */
    fun titles(list: RecyclerView, titleId: Int = R.id.lk): List<String> =
        rows(list).mapNotNull { it.findViewById<TextView>(titleId)?.text?.toString() }.filter { it.isNotEmpty() }

    /** Waits (up to 15 s: the backend answers on other threads of a busy machine) until [list] shows [expected]. */
    fun assertShows(expected: List<String>, list: RecyclerView, titleId: Int = R.id.lk) {
        // The clock moves on while waiting: a list may show its rows only after a delayed step (a refresh's end).
        repeat(3) { if (waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); titles(list, titleId) == expected }) return@repeat }
        // Runs after the waits: if the titles still differ, this assertion shows both lists.
        assertEquals(expected, titles(list, titleId))
    }

    /** The tap on a row started the player screen for a ring. */
    fun assertPlays(activity: Activity, ringId: String? = null) {
        // Consumes the oldest recorded start, so each call checks a different start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, started?.component?.className)
        // A null ringId checks only which screen was started.
        if (ringId != null) assertEquals(ringId, started.getStringExtra("ID"))
    }

    /**
     * Returns column 0 of the first row whose title matches exactly. A title missing from the file
     * throws NoSuchElementException.
     */
    fun ringIdOf(title: String): String =
        javaClass.classLoader!!.getResourceAsStream("stubs/server/rings.csv")!!.bufferedReader().readLines().drop(1)
            .map { it.split(",") }.first { it[1] == title }[0]
}
