/*
 * Builds the consent line of the strict-mode agreement dialog by appending four pieces to a
 * SpanBuilder in a fixed order: a lead-in label, the agreement link, a joiner and the privacy
 * link. Every wording choice is read from AdStateChecks on each call, so the same instance can
 * produce different text if those checks change between calls.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.obsadex.ringelves.databinding.DialogAgreementStrictModeBinding

internal class AgreementStrictSpans(
    private val binding: DialogAgreementStrictModeBinding,
    private val activity: FragmentActivity,
) {
    fun buildSpans(span: SpanBuilder) {
        // Branches are tested from top to bottom, so isFullVersionVariant wins even when a
        // read-agree check is also true. When no check is true, the final label is used.
        val linkLabel =
            if (AdStateChecks.isFullVersionVariant()) {
                "查看完整版"
            } else if (AdStateChecks.isReadAgreeVariant() || AdStateChecks.isReadAgreeClassicVariant() || AdStateChecks.isReadAgreeNoJoinerVariant()) {
                "我已阅读并同意"
            } else if (AdStateChecks.isAcknowledgeVariant()) {
                "我已阅读并知晓"
            } else if (AdStateChecks.isShortAgreeVariant()) {
                "已阅读并同意"
            } else {
                "阅读并同意"
            }

        // The lead-in label is the only piece styled from the dialog binding rather than from the
        // activity.
        span.append(linkLabel, StrictModeCheckboxSpan(binding))

        val agreementLabel =
            if (
                AdStateChecks.isServiceAgreementVariant() ||
                AdStateChecks.isFullVersionVariant() ||
                AdStateChecks.isServiceAgreementOnlyVariant() ||
                AdStateChecks.isServiceAgreementClassicVariant() ||
                AdStateChecks.isServiceAgreementCompactVariant()
            ) {
                "《服务协议》"
            } else {
                "《用户协议》"
            }
        span.append(agreementLabel, StrictModeUserAgreementStyle(activity))

        // Conjunction between the two agreement links; one variant uses none.
        val joiner =
            if (
                AdStateChecks.isAndJoinerVariant() ||
                AdStateChecks.isServiceAgreementVariant() ||
                AdStateChecks.isAndJoinerClassicVariant() ||
                AdStateChecks.isFullVersionVariant() ||
                AdStateChecks.isAndJoinerCompactVariant() ||
                AdStateChecks.isAndJoinerPlainVariant() ||
                AdStateChecks.isAndJoinerLightVariant() ||
                AdStateChecks.isAndJoinerModernVariant() ||
                AdStateChecks.isServiceAgreementClassicVariant() ||
                AdStateChecks.isServiceAgreementCompactVariant()
            ) {
                "及"
            } else if (AdStateChecks.isReadAgreeNoJoinerVariant()) {
                ""
            } else {
                "和"
            }
        // The joiner is written with appendLine and gets no style object, unlike the three
        // labelled pieces. For the no-joiner variant this appends an empty string.
        span.appendLine(joiner)

        // For example, with isAcknowledgeVariant true the link reads 《隐私政策》; with none of the
        // three checks true it reads 《隐私协议》.
        val policyLabel =
            if (AdStateChecks.isReadAgreeVariant() || AdStateChecks.isReadAgreeClassicVariant() || AdStateChecks.isAcknowledgeVariant()) {
                "《隐私政策》"
            } else {
                "《隐私协议》"
            }
        span.append(policyLabel, StrictModePrivacyPolicyStyle(activity))
    }
}
