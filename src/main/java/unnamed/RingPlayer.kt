/*
 * A lazy singleton that holds at most one MediaPlayer. play always stops and releases the previous
 * player before building the next one, and an empty path just stops. prepare() is synchronous, so
 * play returns once the file is ready or has failed.
 */
package unnamed

import android.media.MediaPlayer

/**
 * One MediaPlayer for previewing a sound file by path (the charge sound on the current-ringtones
 * screen). A new play stops the previous one; onComplete runs when the file has played to its end.
 */
class RingPlayer private constructor() {

    private var player: MediaPlayer? = null

    fun play(path: String, onComplete: () -> Unit) {
        stop()
        if (path.isEmpty()) return
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { onComplete() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            LogUtil.d("dev", "RingPlayer: " + e.message)
            stop()
        }
    }

    fun stop() {
        player?.let {
            try {
                // isPlaying can throw in an error state; ignoring that lets release still run.
                if (it.isPlaying) it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }

    companion object {
        private val shared by lazy { RingPlayer() }

        @JvmStatic
        fun getInstance(): RingPlayer = shared
    }
}
