/*
 * Starts the launcher activity and follows the chain of activities it launches, for at most ten
 * rounds. In each round it clicks 同意 in a showing dialog that contains it, then starts whatever
 * activity the current one asked for; a round with no request moves nowhere. Every start and click
 * is followed by settle, which drains the main looper. The last activity reached is described on
 * stdout and screenshotted.
 */
package com.obsadex.ringelves

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): runs the
 * launcher activity under Robolectric with the local backend, goes through start-up as a user does (accepts the
 * agreement), follows the screens the app starts, prints the one it lands on and writes target/screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        var activity: Activity = startActivity(launch)
        // Ten rounds bound the walk; return@repeat ends only the current round, so later rounds
        // still look for a dialog.
        repeat(10) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.takeIf { d -> Screen.texts(d.window!!.decorView).any { it.contains("同意") } }?.let { dialog ->
                Screen.click(dialog.window!!.decorView, "同意")
                settle()
            }
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = startActivity(next)
        }
        val root = activity.window.decorView
        print(Screen.describe(activity))
        Screen.screenshot(root, File("target/screen.png"))
        println("screenshot: target/screen.png")
    }

    private fun startActivity(intent: Intent): Activity {
        val name = intent.component!!.className
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            val path = name.replace('.', '/')
            // Looks in build/excluded.txt for a line starting with the class path, so the failure
            // message can say why the class is missing.
            val why = File("build/excluded.txt").readLines().firstOrNull { it.startsWith("$path.") } ?: "not written yet"
            throw AssertionError("$name is not in the build yet: $why")
        }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() {
        // Fifty idle passes with 20 ms sleeps, about a second of wall time, give work on other
        // threads time to post back to the main thread.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
