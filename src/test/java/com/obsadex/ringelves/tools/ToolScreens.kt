/*
 * Opens the app's tool screens under Robolectric and waits for asynchronous results. A flavour is
 * selected through the Flavors system property. The tab fragment is hosted in StubActivity or
 * MainActivity, an entry view is tapped, and the intent that tap started is opened with next. The
 * property is process-wide state: entry clears it itself, while tab and mainTab leave it set, so
 * their callers must call flavourOff. The wait helpers idle the main looper until a condition
 * holds and fail with a description of what was awaited.
 */
package com.obsadex.ringelves.tools

import com.obsadex.ringelves.waitUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.obsadex.ringelves.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.ui.StubActivity
import unnamed.Flavors
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.main.MainActivity

/**
 * Starting the tool screens the way the app does (a flavour's home, 我的 or 来电视频 tab, its entry tapped), and
 * waiting for what the backend answers.
 */
object ToolScreens {

    /**
     * Read from Robolectric on every access, so it is always the current test's application.
     */
    val context get() = RuntimeEnvironment.getApplication()

    /**
     * Fully qualified class names, which StubActivity reads from the clazz extra to host a
     * fragment.
     */
    const val HOME = "com.obsadex.ringelves.ui.home.HomeFragment"
    const val MINE = "com.obsadex.ringelves.ui.mine.fragment.MineFragment"
    const val CALL_VIDEO = "com.obsadex.ringelves.ui.callvideo.CallVideoFragment"

    /**
     * The tab [fragment] as MainActivity shows it in the flavour [flavour] (hosted by class name in StubActivity, as
     * the shell tests do). The flavour stays on until [flavourOff].
     */
    fun tab(flavour: String, fragment: String): Activity {
        // The flavour and the agreement flag must be set before buildActivity, because setup runs
        // the lifecycle that creates the fragment.
        System.setProperty(Flavors.PROPERTY, flavour)
        MMKVUtil.save("has_show_agreement", true)
        val intent = Intent(context, StubActivity::class.java).putExtra("clazz", fragment)
        val host = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** The tool screen that tapping the view [entry] of the tab [fragment] opens in the flavour [flavour]. */
    fun entry(flavour: String, fragment: String, entry: Int): Activity {
        // The view must exist and be shown, so an entry that is hidden in this flavour fails here,
        // not at the tap.
        val host = tab(flavour, fragment)
        try {
            val view = checkNotNull(host.findViewById<View>(entry)) { "no entry view in $fragment" }
            check(view.isShown) { "the entry is not shown in $flavour" }
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tool screen is built while the flavour is still on, and the finally then clears
            // the property, even when a check fails.
            return next(host)
        } finally {
            flavourOff()
        }
    }

    fun flavourOff() {
        System.clearProperty(Flavors.PROPERTY)
    }

    /**
     * The app's main screen in the flavour [flavour] with its bottom tab [title] tapped; returns that tab's page.
     * The flavour stays on until [flavourOff].
     */
    fun mainTab(flavour: String, title: String): View {
        System.setProperty(Flavors.PROPERTY, flavour)
        MMKVUtil.save("has_show_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.click(main.findViewById(R.id.tab_bar_right), title)
        shadowOf(Looper.getMainLooper()).idle()
        // A title that is not in the bar gives index -1, so the lookup for f-1 finds nothing and
        // the check fails with the tab's name. The n-th title maps to the fragment tagged f
        // followed by n, so the third title is f2.
        val index = Screen.texts(main.findViewById(R.id.tab_bar_right)).indexOf(title)
        return checkNotNull(main.supportFragmentManager.findFragmentByTag("f$index")?.view) { "tab $title shows nothing" }
    }

    fun fromHome(flavour: String, entry: Int) = entry(flavour, HOME, entry)

    fun fromMine(flavour: String, entry: Int) = entry(flavour, MINE, entry)

    fun fromCallVideo(flavour: String, entry: Int) = entry(flavour, CALL_VIDEO, entry)

    /** The activity [start] asked for (through the app's own launcher), created and shown. */
    fun launch(start: (android.content.Context) -> Unit): Activity {
        // A bare Activity is only a context for the launcher. The screen returned is the one the
        // launcher started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return next(host)
    }

    fun open(intent: Intent): Activity {
        // The intent must name its component. Robolectric builds that class with the intent and
        // runs create, start and resume.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next activity [from] started, opened. */
    fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity ?: error("nothing started from $from"))

    fun texts(activity: Activity): List<String> = Screen.texts(activity.window.decorView)

    /** Idles the main looper until [done] holds (network replies come on other threads), up to 5 s. */
    fun waitFor(what: String, done: () -> Boolean) = check(waitUntil(done)) { "timed out waiting for $what" }

    fun waitForText(activity: Activity, part: String) =
        waitFor("\"$part\" on screen; shows ${texts(activity)}") { texts(activity).any { it.contains(part) } }

    fun waitForToast(text: String) = waitFor("toast $text; last ${ShadowToast.getTextOfLatestToast()}") {
        ShadowToast.getTextOfLatestToast() == text
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idles after the click, so work the tap posts has run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
