/*
 * Serves configured addresses, ids and the channel by reading AppConfig3 on each call; nothing is
 * cached here, so a value changed in AppConfig3 shows on the next call. Several names return the
 * same value, and the three extra-info keys are fixed constants.
 */
package unnamed

import com.blankj.utilcode.util.Utils

/**
 * The app's addresses, ids and channel under the names its screens use. Every value comes from AppConfig3
 * (the container's properties, set once at start by App), so one setting moves them all.
 */
object UrlConfig {
    /** Keys of the About screen's extra-info links on the extra-info service. */
    private const val TOP_EXTRA_INFO_KEY = "about_top"
    private const val BOTTOM_EXTRA_INFO_KEY = "about_bottom"
    private const val DIALOG_EXTRA_INFO_KEY = "about_dialog"

    /**
     * getApiBaseUrl and getApiOtherUrl both return host.
     */
    @JvmStatic fun getApiBaseUrl(): String = AppConfig3.INSTANCE.host
    @JvmStatic fun getReportBaseUrl(): String = AppConfig3.INSTANCE.reportUrl
    @JvmStatic fun getApiOtherUrl(): String = AppConfig3.INSTANCE.host

    /**
     * The four agreement names give one value; changing getUserAgreementUrl moves them all.
     */
    @JvmStatic fun getUserAgreementUrl(): String = AppConfig3.INSTANCE.serviceUrl
    @JvmStatic fun userAgreementUrl(): String = getUserAgreementUrl()
    @JvmStatic fun agreementUrl(): String = getUserAgreementUrl()
    @JvmStatic fun serviceAgreement(): String = getUserAgreementUrl()

    @JvmStatic fun getPrivacyUrl(): String = AppConfig3.INSTANCE.policyUrl
    @JvmStatic fun privacyPolicyUrl(): String = getPrivacyUrl()
    @JvmStatic fun privacyPolicy(): String = getPrivacyUrl()

    @JvmStatic fun membershipAgreement(): String = AppConfig3.INSTANCE.memberUrl
    /**
     * membershipAgreement and innerOuterUrl, and autoRenewAgreement and doubleOuterUrl, are pairs
     * giving the same value.
     */
    @JvmStatic fun innerOuterUrl(): String = membershipAgreement()
    @JvmStatic fun autoRenewAgreement(): String = AppConfig3.INSTANCE.autoRenewal
    @JvmStatic fun doubleOuterUrl(): String = autoRenewAgreement()

    @JvmStatic fun getProjectId(): String = AppConfig3.INSTANCE.projectId
    @JvmStatic fun getClientId(): String = AppConfig3.INSTANCE.appClient
    @JvmStatic fun getWechatAppId(): String = AppConfig3.INSTANCE.wechatAppId

    /**
     * The channel comes from channel2.
     */
    @JvmStatic fun getChannel(): String = AppConfig3.INSTANCE.channel2
    @JvmStatic fun channel(): String = getChannel()
    @JvmStatic fun channelId(): String = getChannel()
    @JvmStatic fun channelCode(): String = getChannel()

    /** The app's label from its manifest. */
    @JvmStatic
    fun getAppName(): String {
        // Loads the label through the package manager on every call; nothing is cached.
        val app = Utils.getApp()
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    @JvmStatic fun getTopExtraInfoKey(): String = TOP_EXTRA_INFO_KEY
    @JvmStatic fun getBottomExtraInfoKey(): String = BOTTOM_EXTRA_INFO_KEY
    /**
     * Returns the dialog key text, not a map.
     */
    @JvmStatic fun getExtraInfoMap(): String = DIALOG_EXTRA_INFO_KEY
}
