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

/** Starting the tool screens the way their callers do, and waiting for what the backend answers. */
object ToolScreens {

    val context get() = RuntimeEnvironment.getApplication()

    /** The activity [start] asked for (through the app's own launcher), created and shown. */
    fun launch(start: (android.content.Context) -> Unit): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return next(host)
    }

    fun open(intent: Intent): Activity {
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
        shadowOf(Looper.getMainLooper()).idle()
    }
}
