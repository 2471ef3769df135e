/*
 * Plays a muted, looping video from the storage root as a live wallpaper. Each engine owns one
 * MediaPlayer, created when its surface appears, paused and resumed with visibility, and released
 * with the surface.
 */
package com.obsadex.ringelves.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.StorageDirs
import java.io.File

/**
 * The live wallpaper the wallpaper screen sets: plays the video copied to the storage root as
 * "live_wallpaper", muted and looping, while the wallpaper is visible.
 */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = File(StorageDirs.getRootFolder(), "live_wallpaper")
            // Without the file no player is made, and visibility changes then do nothing.
            if (!file.isFile) return
            player = MediaPlayer().apply {
                // A failing step leaves the player unprepared instead of crashing the wallpaper;
                // prepareAsync starts it through the prepared listener.
                runCatching {
                    setSurface(holder.surface)
                    setDataSource(file.absolutePath)
                    isLooping = true
                    setVolume(0f, 0f)
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            // runCatching absorbs the IllegalStateException that start or pause throws on a player
            // that is not prepared.
            runCatching { if (visible) p.start() else p.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
