/*
 * Shared helpers for the play tests. startApp launches MainActivity with the agreement flag saved
 * and with every media file reported as 2 seconds long. homeRings and laidOutList wait for a home
 * list's rows and lay them out by hand. openPlayerFromHome chains these with a row tap and builds
 * the PlayMusicActivity that the tap started. The dialog helpers reach a dialog list's
 * BaseQuickAdapter directly, and player returns a fresh view model bound to the running player.
 */
package com.obsadex.ringelves.play

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.ui.home.HomeFragment
import com.obsadex.ringelves.ui.home.HomeVpFragment
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.fragment.MusicFragment
import com.obsadex.ringelves.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerBinder
import java.time.Duration

/**
 * Starts the app as a returning user does (the agreement accepted on an earlier run): MainActivity on
 * its home tab. Robolectric's media player plays what it is told about: every ring lasts 2 s.
 */
fun startApp(): MainActivity {
    // Saved before the activity is built, so MainActivity finds the agreement already accepted.
    MMKVUtil.save("has_show_agreement", true)
    // MediaInfo(2000, 0) gives every data source a duration of 2000 ms and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The ring list of the home tab's first category once its rows are there (laid out in full). */
fun homeRings(main: MainActivity): RecyclerView {
    // Two simulated seconds let the home tab's delayed startup work run before the search for the
    // list begins.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return laidOutList("the home tab's rings", 2) {
        // The fragments are looked up again on each poll, since the home fragment and its pager
        // child may not exist yet; a null anywhere in the chain yields no list, and the wait goes
        // on.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeVpFragment>()?.firstOrNull()
            ?.view?.findViewById(R.id.list)
    }
}

/** The list [find] gives once it holds more than [rows] rows (laid out in full). */
fun laidOutList(what: String, rows: Int, find: () -> RecyclerView?): RecyclerView {
    var list: RecyclerView? = null
    // The lambda both stores the latest list and tests it; the wait ends only once the adapter
    // holds more than rows items, so rows = 2 needs at least 3.
    waitFor(what) { list = find(); (list?.adapter?.itemCount ?: 0) > rows }
    list!!.measure(0, 0)
    // A height of 20000 pixels lays out every row that fits, so the child index matches the
    // adapter position.
    list!!.layout(0, 0, 1080, 20000)
    return list!!
}

/** The title shown on row [position] of a home ring list. */
fun RecyclerView.titleAt(position: Int): String = getChildAt(position).findViewById<TextView>(R.id.yi).text.toString()

/** Opens the action sheet of row [position] through its more icon. */
fun RecyclerView.openMoreSheet(position: Int) {
    getChildAt(position).findViewById<View>(R.id.V5).performClick()
    // Idling the main looper lets the sheet dialog show before the caller looks it up.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * From the app's start: the home tab's ring list, a tap on row [position] (the list hands its rings
 * to the player), then the player screen the row starts.
 */
fun openPlayerFromHome(position: Int): PlayMusicActivity {
    val main = startApp()
    val list = homeRings(main)
    val title = list.titleAt(position)
    list.getChildAt(position).performClick()
    // The click only records the intent; the activity is built from it, and the wait confirms the
    // player shows the same title as the tapped row.
    val intent = shadowOf(main).nextStartedActivity
    val activity = Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup().get()
    waitFor("the player showing $title") { Screen.texts(activity.window.decorView).contains(title) }
    return activity
}

/** The ring page of the player screen. */
fun PlayMusicActivity.musicPage(): MusicFragment =
    supportFragmentManager.fragments.filterIsInstance<MusicFragment>().first()

/** The player as any screen sees it (a fresh view model bound to the one player). */
fun player(context: Context): PlayerViewModel = PlayerViewModel().also { PlayerBinder.bind(context, it) }

/**
 * Taps row [position] of a dialog's list (Robolectric lays out no rows of a list inside a dialog
 * window, so the tap goes to the list's own item-click listener, as the row's click would).
 */
fun tapRow(dialog: androidx.fragment.app.DialogFragment, position: Int) {
    val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.obsadex.ringelves.R.id.recyclerView)
    val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
    // Calls the adapter's item-click listener with the given position; if no listener is set, the
    // !! fails.
    adapter.getOnItemClickListener()!!.onItemClick(adapter, list, position)
}

/** The rows of a dialog's list. */
fun rows(dialog: androidx.fragment.app.DialogFragment): List<Any?> {
    val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.obsadex.ringelves.R.id.recyclerView)
    // data is the adapter's item list rather than its views, so it is filled even when no rows are
    // laid out.
    return (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
}
