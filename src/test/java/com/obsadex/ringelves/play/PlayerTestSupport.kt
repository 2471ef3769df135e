package com.obsadex.ringelves.play

import android.content.Context
import android.content.Intent
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.ui.play.fragment.MusicFragment
import androidx.appcompat.app.AppCompatActivity
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.waitUntil
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder

/** Three rings of the local backend (id, title, singer as its catalogue holds them). */
val rings = listOf(
    Triple("100001", "晚风里的来电", "歌手21"),
    Triple("100002", "星河入梦", "歌手22"),
    Triple("100003", "第三首", "歌手23"),
)

fun ringUrl(id: String) = Backend.server.mediaBaseUrl() + "ring/$id.wav"

/** A ring list as the list screens build it: snow items with id, title, artist, uri. */
fun ringPlaylist(): Playlist {
    val builder = Playlist.d()
    for ((id, title, singer) in rings) {
        // Robolectric's media player plays what it is told about: each ring lasts 2 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ringUrl(id)), ShadowMediaPlayer.MediaInfo(2000, 0))
        builder.a(MusicItem.Builder().h(id).j(title).d(singer).c("").f(2).a().i(0).k(ringUrl(id)).g("").b())
    }
    return builder.c()
}

/**
 * Plays ring [position] of the list the way a list screen does (its PlayerViewModel bound to the
 * player, r0(playlist, pos, true)), then opens the player screen with extra "ID".
 */
fun openPlayerAt(position: Int): PlayMusicActivity {
    val list = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val player = PlayerViewModel()
    PlayerBinder.bind(list, player)
    player.r0(ringPlaylist(), position, true)
    val intent = Intent(list, PlayMusicActivity::class.java).putExtra("ID", rings[position].first)
    val activity = Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup().get()
    waitUntil { Screen.texts(activity.window.decorView).contains(rings[position].second) }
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
    adapter.getOnItemClickListener()!!.onItemClick(adapter, list, position)
}

/** The rows of a dialog's list. */
fun rows(dialog: androidx.fragment.app.DialogFragment): List<Any?> {
    val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.obsadex.ringelves.R.id.recyclerView)
    return (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
}
