/*
 * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between threads.
 * The text follows the device locale and default time zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch milliseconds (a VIP expiry time) with a SimpleDateFormat pattern. */
object DateFormatUtil {
    const val DEFAULT_PATTERN = "yyyy-MM-dd"

    /** [pattern] empty or invalid falls back to [DEFAULT_PATTERN]. */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String?): String {
        val format = try {
            // A null or empty pattern takes the default. An invalid one, such as "yyyy-QQ", makes
            // the constructor throw IllegalArgumentException, which is caught below.
            SimpleDateFormat(if (pattern.isNullOrEmpty()) DEFAULT_PATTERN else pattern, Locale.getDefault())
        } catch (e: IllegalArgumentException) {
            SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault())
        }
        return format.format(Date(timeMillis))
    }

    @JvmStatic
    fun formatDate(timeMillis: Long): String = format(timeMillis, DEFAULT_PATTERN)
}

fun Long.toDateText(pattern: String = DateFormatUtil.DEFAULT_PATTERN): String = DateFormatUtil.format(this, pattern)
