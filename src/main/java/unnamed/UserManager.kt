/*
 * Answers the Mine screen's questions by reading UserStore on each call, and turns server time
 * values into epoch milliseconds.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The signed-in user as the Mine screen shows it; every value comes from UserStore. */
object UserManager {
    /** Signed in with an account (phone or WeChat); a tourist session is not a login here. */
    @JvmStatic fun isLoggedIn(): Boolean = UserStore.isBound()
    @JvmStatic fun isBound(): Boolean = UserStore.isBound()
    @JvmStatic fun hasOpenId(): Boolean = UserStore.hasOpenId()
    @JvmStatic fun getDisplayName(): String = UserStore.getDisplayName()
    @JvmStatic fun getHeadImgUrl(): String = UserStore.getHeadImgUrl()
    @JvmStatic fun getMaskedMobile(): String = UserStore.getMaskedMobile()
    @JvmStatic fun isVipMember(): Boolean = UserStore.isVip()

    /** A member whose membership has no expiry date. */
    @JvmStatic fun isForeverVip(): Boolean = isVipMember() && UserStore.getMemberInfo()?.vipExpireTime.isNullOrEmpty()

    /**
     * Empty when no member info is stored.
     */
    @JvmStatic fun getVipName(): String = UserStore.getMemberInfo()?.vipType.orEmpty()

    /** The membership expiry as epoch milliseconds (0 when unknown). */
    @JvmStatic
    fun getVipExpireTime(): Long = parseTime(UserStore.getMemberInfo()?.vipExpireTime)

    /** Epoch milliseconds of a time the server sends as seconds, milliseconds or date text; 0 when unknown. */
    @JvmStatic
    fun parseTime(raw: String?): Long {
        // Surrounding blanks are dropped first; null and blank give 0.
        val text = raw?.trim().orEmpty()
        if (text.isEmpty()) return 0L
        // Whole numbers below 100,000,000,000 count as seconds: 1700000000 becomes 1700000000000,
        // while 1700000000000 passes as is.
        text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        // Patterns go longest first, since a shorter one would accept a longer text and drop its
        // time part.
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                // Parsed in the default time zone; a pattern that fails falls through to the next
                // one.
                return SimpleDateFormat(pattern, Locale.CHINA).parse(text)?.time ?: continue
            } catch (e: ParseException) {
            }
        }
        return 0L
    }
}
