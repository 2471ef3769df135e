/*
 * Both helpers only build text: one reads the default time zone, the other UserInfo.
 */
package unnamed

import java.util.Calendar

/** Texts of the red packet screen: the expiry countdown and the user name shown in the award history. */
object DisplayHelper {
    /** "HH:mm:ss" of a time whose time of day is what is left (the screen passes midnight plus the rest of today). */
    fun formatCountdown(millis: Long): String {
        // Reads the time of day in the default time zone. Midnight plus 1 h 5 min 9 s gives
        // "01:05:09"; a day or more wraps, since only the hour-of-day field is read.
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        return String.format("%02d:%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND))
    }

    /** The current user's id with its middle hidden, e.g. "12****89"; short ids keep their first character. */
    fun getMaskedUserName(): String {
        val id = UserInfo.getUserId()
        // A 10-character id shows its first and last two characters. An id of 4 or fewer
        // characters shows only its first, and an empty id gives "****".
        return if (id.length > 4) id.take(2) + "****" + id.takeLast(2) else id.take(1) + "****"
    }
}
