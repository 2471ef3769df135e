/*
 * Uses the same greeting wording as PrivacyIntroText, but styles only the two titles.
 * PrivacyLinkSpan opens the privacy policy and AgreementLinkSpan opens the user agreement, both in
 * colour resource c; the rest is plain.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 隐私政策与用户协议文本构建器。
 */
class PrivacyLinksText(
    private val activity: FragmentActivity,
) {

    fun buildPrivacyLinks(span: SpanScope) {
        span.append("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了")
        val privacyLink = PrivacyLinkSpan(activity)
        span.appendStyled("《隐私政策》", privacyLink::applyPrivacyLinkStyle)
        span.append("和")
        val agreementLink = AgreementLinkSpan(activity)
        span.appendStyled("《用户协议》", agreementLink::applyAgreementLinkStyle)
        span.append("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。")
    }

}
