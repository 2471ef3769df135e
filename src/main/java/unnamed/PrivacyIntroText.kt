package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 隐私政策介绍文本生成器。
 */
class PrivacyIntroText(
    private val activity: FragmentActivity,
) {

    /**
     * Every segment gets a style: IntroTextStyle and ConnectorStyle for the lead-in and "和",
     * PrivacyPolicyLink and UserAgreementSpan.applyLinkStyle for the titles, and grey #333333 for
     * the closing clause.
     */
    fun buildPrivacyText(span: SpanScope) {
        span.appendStyled(
            "您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了",
            IntroTextStyle,
        )
        // Link objects are created on each call and passed by method reference, so each click uses
        // the activity given to this builder.
        val privacyLink = PrivacyPolicyLink(activity)
        span.appendStyled("《隐私政策》", privacyLink::applyPrivacyPolicyStyle)
        span.appendStyled("和", ConnectorStyle)
        val agreementLink = UserAgreementSpan(activity)
        span.appendStyled("《用户协议》", agreementLink::applyLinkStyle)
        span.appendStyled(
            "，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。",
            GreyTextSpan::applyGreyStyle,
        )
    }

}
