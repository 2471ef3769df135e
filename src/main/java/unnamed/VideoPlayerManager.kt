/*
 * One static slot; setting a new player does not release the old one.
 */
package unnamed

import xyz.doikki.videoplayer.player.VideoView

/** Holds the video player that plays now (the feed's shared VideoView), so one place can pause or release it. */
object VideoPlayerManager {

    private var current: VideoView? = null

    @JvmStatic
    fun setCurrent(player: VideoView?) {
        current = player
    }

    @JvmStatic
    fun getCurrent(): VideoView? = current

    @JvmStatic
    fun pause() {
        // Does nothing when no player is set.
        current?.pause()
    }

    @JvmStatic
    fun release() {
        current?.release()
        // Cleared after release so later calls skip the released player.
        current = null
    }
}
