/*
 * Every call reads its source anew, with nothing cached, so a changed switch or membership state
 * shows up on the next call. Instance and companion versions of isEnabled, isFeatureEnabled, isVip
 * and isValidPhone end in the same underlying reads. The two formatDate overloads serve different
 * inputs: picker fields on the instance, server text on the companion.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * App configuration as the screens and the ad SDK see it (the container holds AppConfig.INSTANCE as the SDK's
 * AppConfig). Addresses and channel are UrlConfig's; the layout switches are build switches read through
 * Flavors ("AppConfig.name"), off by default; the VIP answer is the user's state in UserStore.
 * Kotlin callers use the companion (AppConfig.isReviewMode()); Java callers reach the instance through
 * INSTANCE, current, dateHelper or userState, and the companion through Companion.
 */
open class AppConfig {

    fun isVip(): Boolean = UserStore.isVip()
    fun isEnabled(): Boolean = Flavors.on("AppConfig.isEnabled")
    fun isFeatureEnabled(): Boolean = Flavors.on("AppConfig.isFeatureEnabled")
    fun isRestrictedMode(): Boolean = Flavors.on("AppConfig.isRestrictedMode")
    fun shouldHideExtra(): Boolean = Flavors.on("AppConfig.shouldHideExtra")
    fun hideRingbackTones(): Boolean = Flavors.on("AppConfig.hideRingbackTones")
    fun isValidPhone(phone: String?): Boolean = Companion.isValidPhone(phone)
    fun getSignRenderer(): SignItemRenderer = SignItemRenderer.Default

    /** "yyyy-MM-dd" of a picked date; [month] counts from 0 as Calendar does. */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        // clear() zeroes the time fields so the current hour does not leak into the date. Calendar
        // is lenient, so out-of-range values roll over; for example, month 12 becomes January of
        // the next year. Month 0 prints as 01.
        calendar.clear()
        calendar.set(year, month, day)
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }

    companion object {
        /**
         * All five fields hold the same object, so anything read through any of them is identical.
         */
        @JvmField val INSTANCE = AppConfig()
        @JvmField val instance = INSTANCE
        @JvmField val current = INSTANCE
        @JvmField val dateHelper = INSTANCE
        @JvmField val userState = INSTANCE

        /**
         * A leading 1 followed by exactly ten digits, 11 in all. isValidPhone trims first and
         * answers false for null.
         */
        private val PHONE = Regex("^1\\d{10}$")

        fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone.trim())

        fun getChannel(): String = UrlConfig.getChannel()
        fun getRealChannel(): String = UrlConfig.getChannel()
        fun getPrivacyUrl(): String = UrlConfig.getPrivacyUrl()
        fun getAgreementUrl(): String = UrlConfig.getUserAgreementUrl()

        fun isVip(): Boolean = UserStore.isVip()
        /**
         * Goes through INSTANCE so that instance and companion callers read the same switch.
         */
        fun isEnabled(): Boolean = INSTANCE.isEnabled()
        fun isFeatureEnabled(): Boolean = INSTANCE.isFeatureEnabled()
        fun isAdEnabled(): Boolean = Flavors.on("AppConfig.isAdEnabled")
        fun isReducedGrid(): Boolean = Flavors.on("AppConfig.isReducedGrid")
        fun isCrbtClosed(): Boolean = Flavors.on("AppConfig.isCrbtClosed")
        fun isCallVideoHidden(): Boolean = Flavors.on("AppConfig.isCallVideoHidden")
        fun isVideoTabHidden(): Boolean = Flavors.on("AppConfig.isVideoTabHidden")
        fun isReviewMode(): Boolean = Flavors.on("AppConfig.isReviewMode")
        fun isCompactSheet(): Boolean = Flavors.on("AppConfig.isCompactSheet")
        fun isLargeScreen(): Boolean = Flavors.on("AppConfig.isLargeScreen")
        fun isGridMode(): Boolean = Flavors.on("AppConfig.isGridMode")
        fun isFlavorF(): Boolean = Flavors.on("AppConfig.isFlavorF")
        fun isVipEntryHidden(): Boolean = Flavors.on("AppConfig.isVipEntryHidden")
        fun isVipEntryEnabled(): Boolean = Flavors.on("AppConfig.isVipEntryEnabled")
        fun shouldHideEntry(): Boolean = Flavors.on("AppConfig.shouldHideEntry")
        fun useFourColumnSheet(): Boolean = Flavors.on("AppConfig.useFourColumnSheet")
        fun usesFourColumnGrid(): Boolean = Flavors.on("AppConfig.usesFourColumnGrid")

        /** The membership expiry text the server sends (seconds, milliseconds or a date) in [pattern]. */
        fun formatDate(raw: String, pattern: String): String {
            val millis = UserManager.parseTime(raw)
            // A parse result of 0 counts as unparseable, so the server's text is shown unchanged.
            // An empty pattern falls back to yyyy-MM-dd.
            if (millis == 0L) return raw
            return SimpleDateFormat(pattern.ifEmpty { "yyyy-MM-dd" }, Locale.CHINA).format(millis)
        }
    }
}
