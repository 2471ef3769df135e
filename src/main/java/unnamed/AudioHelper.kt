/*
 * Requests transient audio focus on the music stream and later abandons it with the same listener,
 * keeping the manager between the two calls.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

/** Holds audio focus while the weather report is read out: taken before playing, given back when done. */
object AudioHelper {
    private var audioManager: AudioManager? = null
    /**
     * One listener instance is kept because abandoning focus must name the listener used in the
     * request.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun prepareAudio(context: Context) {
        val manager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        manager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        audioManager = manager
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun release() {
        // Calling this without a prior prepareAudio does nothing, since the manager is still null.
        audioManager?.abandonAudioFocus(focusListener)
        audioManager = null
    }
}
