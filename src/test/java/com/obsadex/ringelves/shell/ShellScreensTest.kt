/*
 * Covers three shell behaviours against the test server. StubActivity hosts a HomeVpFragment for
 * category 315497, and its rows must match ringTitlesOf for that category. Coming back from the
 * background must show a warm-start splash. The home tab's first category must page forward and
 * back. The paging test swaps ProjectConfig.config for a java.lang.reflect.Proxy that forwards
 * every call to the saved config and changes only pageSize on ring-list requests; finally restores
 * the original.
 */
package com.obsadex.ringelves.shell

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.flavor.FlavorScreens.ringTitlesOf
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.home.HomeVpFragment
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.splash.FrontActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.obsadex.ringelves.Screen
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.obsadex.ringelves.play.homeRings
import com.obsadex.ringelves.play.startApp
import com.obsadex.ringelves.ui.home.adapter.HomeRingtoneAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Proxy

@RunWith(AppTestRunner::class)
class ShellScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun stubActivityHostsAHomePageWhoseRowsComeFromTheServerAndPlay() {
        val intent = Intent(app, StubActivity::class.java)
            .putExtra("clazz", HomeVpFragment::class.java.name)
            .putExtra("id", "315497")
            .putExtra("is_home", true)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Holds every ring title of the category, in order, for comparison with the rows.
        val expected = ringTitlesOf("315497")

        // The page pulls itself to refresh on its first show; the pull animates over the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The wait is for the exact count, so the list holds the whole category and not a partial
        // load.
        waitFor("the category's rings") { list.adapter?.itemCount == expected.size }
        list.measure(0, 0)
        // The 20000 px height lets every row of the category be bound, so the next line can read
        // them all as children.
        list.layout(0, 0, 1080, 20000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.yi).text.toString() }
        assertEquals(expected, shown)

        // A click on the second row's V5 must bring up a dialog that offers "设为来电铃声".
        list.getChildAt(1).findViewById<android.view.View>(R.id.V5).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("the ring's action sheet", sheet.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Screen.texts(sheet.window!!.decorView).contains("设为来电铃声"))
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        list.measure(0, 0)
        // The list is laid out again after the sheet closes, so getChildAt(1) is a bound row when
        // it is clicked.
        list.layout(0, 0, 1080, 20000)
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("ID")!!.isNotEmpty())
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheWarmStartSplashWhichThenCloses() {
        MMKVUtil.save("has_show_agreement", true)
        val host = Robolectric.buildActivity(StubActivity::class.java).setup()
        // Sending the host to the background must not start anything.
        host.pause().stop()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // Coming back through restart is what must start the warm-start splash.
        host.restart().start().resume()

        // The splash start is read from the application's shadow, not from the host activity's.
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, warm.component?.className)
        val front = Robolectric.buildActivity(FrontActivity::class.java, warm).setup().get()
        // FrontActivity must already be finishing once setup returns.
        assertTrue("the stand-in ad ends at once and the splash closes", front.isFinishing)
    }

    /**
     * From the app's start: the home tab's first category pulled up shows its next page after the first, pulled down
     * its first page again. The data set holds fewer rings a category than the app's page of 20, so this test's
     * ring-list requests ask the server for pages of 5, which it cuts from its own data.
     */
    @Test
    fun homeTabRingsPullUpForTheNextPageAndDownForTheFirst() {
        val config = ProjectConfig.config
        // Edits the params map (args[0]) before forwarding, but only for beforeRequest calls whose
        // second argument, the request path, contains "ring/getRingList".
        ProjectConfig.config = Proxy.newProxyInstance(Config::class.java.classLoader, arrayOf(Config::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "beforeRequest" && "ring/getRingList" in args[1] as String) (args[0] as HashMap<String, Any?>)["pageSize"] = 5
            // Proxy passes null args for methods without parameters, hence the empty-array
            // fallback before forwarding.
            m.invoke(config, *(args ?: emptyArray()))
        } as Config
        try {
            val expected = ringTitlesOf("315497")
            val list = homeRings(startApp())
            // Only items with itemType 1 are counted, and their ringtoneBean must be non-null;
            // their music names make up the shown list.
            val shown = { (list.adapter as HomeRingtoneAdapter).data.filter { it.itemType == 1 }.map { it.ringtoneBean!!.musicName } }
            // Walks up the list's parents to the nearest SmartRefreshLayout, which drives the
            // pulls.
            val refresh = generateSequence(list.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().first()
            // With pages of 5, the first load shows exactly the first 5 expected titles.
            assertEquals(expected.take(5), shown())

            // The first show's pull to refresh animates for a second; a pull up waits for its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // autoLoadMore reports whether the pull started, and the test needs it to start.
            assertTrue("a pull up starts", refresh.autoLoadMore())
            waitFor("the second page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown().size > 5 }
            // The second page is appended after the first: 5 + 5 gives the first 10 titles.
            assertEquals(expected.take(10), shown())

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            refresh.autoRefresh()
            // A refresh replaces the list with page one, so the count drops from 10 back to 5.
            waitFor("the first page again") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown().size == 5 }
            assertEquals(expected.take(5), shown())
        } finally {
            // The original config is restored even when an assertion fails, so later tests send
            // unchanged requests.
            ProjectConfig.config = config
        }
    }
}
