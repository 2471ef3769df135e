/*
 * Only writes a log line under the "weather" tag; it makes no sound.
 */
package unnamed

/** What the weather screen does when no speech could be made for its report: it says so in the log. */
object SpeechHelper {
    @JvmStatic
    fun speek() {
        AppLogger.log("weather", "text to speech failed")
    }
}
