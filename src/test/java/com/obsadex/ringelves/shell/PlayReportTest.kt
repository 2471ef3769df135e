/*
 * Runs the app's start-up initialiser and waits for a login. It then binds a PlayerViewModel
 * through PlayerBinder and gives it a one-ring playlist. The ring's id "100002" must then appear
 * among the rings the backend records for the account's token. The ring's uri points at port 1 on
 * localhost, where nothing is served.
 */
package com.obsadex.ringelves.shell

import com.obsadex.ringelves.waitUntil
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import unnamed.SplashInitializer
import unnamed.UserStore

@RunWith(AppTestRunner::class)
class PlayReportTest {

    @Test
    fun aRingThePlayerLoadsLandsInTheAccountsPlayHistory() {
        val app = RuntimeEnvironment.getApplication()
        SplashInitializer().init(app)
        // The result of the wait is ignored, so a failed login shows up only as the final
        // assertion failing.
        waitUntil { UserStore.isLoggedIn() }

        val player = PlayerViewModel()
        PlayerBinder.bind(app, player)
        val builder = Playlist.Builder()
        builder.append(MusicItem.Builder().setMusicId("100002").setTitle("星河入梦").setUri("http://127.0.0.1:1/none.aac").build())
        // The playlist is set starting at index 0, its only ring.
        player.setPlaylist(builder.build(), 0, false)

        // the backend outlives each test, so the account may have heard other tests' rings before
        assertTrue(waitUntil { "100002" in Backend.server.heardBy(UserStore.getToken()) })
    }
}
