/*
 * Builds a sentence with two tappable titles. PrivacyLinkSpanAlt styles 《用户协议》 and opens the
 * user-agreement URL; AgreementLinkSpanAlt styles 《隐私政策》 and opens the privacy-policy URL. Both
 * use colour resource d.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 隐私收集说明文本生成器。
 */
class PrivacyCollectText(
    private val activity: FragmentActivity,
) {

    fun buildPrivacyCollect(span: SpanScope) {
        span.append("我们将通过")
        val userAgreement = PrivacyLinkSpanAlt(activity)
        span.appendStyled("《用户协议》", userAgreement::applyPrivacyLinkStyleAlt)
        span.append("和")
        val privacyPolicy = AgreementLinkSpanAlt(activity)
        span.appendStyled("《隐私政策》", privacyPolicy::applyAgreementLinkStyleAlt)
        span.append("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。")
    }

}
