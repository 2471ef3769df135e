/*
 * Alias getters over UrlConfig, each read afresh on every call with nothing cached. Several names
 * therefore return the same value: the two user-agreement names share one getter, and the three
 * privacy names share another.
 */
package unnamed

/** The agreement links, base URLs and channel under the names these callers use; all are UrlConfig's. */
object AgreementUrls {
    @JvmStatic fun getApiBaseUrl(): String = UrlConfig.getApiBaseUrl()
    @JvmStatic fun getReportBaseUrl(): String = UrlConfig.getReportBaseUrl()
    @JvmStatic fun userAgreementUrl(): String = UrlConfig.getUserAgreementUrl()
    @JvmStatic fun userAgreement(): String = UrlConfig.getUserAgreementUrl()
    @JvmStatic fun privacyPolicyUrl(): String = UrlConfig.getPrivacyUrl()
    @JvmStatic fun privacyPolicy(): String = UrlConfig.getPrivacyUrl()
    @JvmStatic fun privacyUrl(): String = UrlConfig.getPrivacyUrl()
    @JvmStatic fun vipServiceUrl(): String = UrlConfig.membershipAgreement()
    @JvmStatic fun autoRenewUrl(): String = UrlConfig.autoRenewAgreement()
    @JvmStatic fun channel(): String = UrlConfig.getChannel()
}
