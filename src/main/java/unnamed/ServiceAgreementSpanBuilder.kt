/*
 * Builds the agreement paragraph from five styled segments in reading order. The two agreement
 * names get link colors and click actions from ServiceAgreementSpan and ServicePrivacySpan. The
 * remaining text uses #FF36383E styles.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：协议列表段落说明
 * 说明：按顺序拼接「依据…制定了」「《用户服务协议》」「和」「《隐私政策》」等。
 */
class ServiceAgreementSpanBuilder(
    private val activity: FragmentActivity
) {
    fun applyStyle(span: SpanScope) {
        span.apply {
            // The leading spaces in this string act as first-line indentation.
            appendStyled("      我们依据相关法律制定了") { ServiceLeadSpan.applyStyle(this) }
            appendStyled("《用户服务协议》") { ServiceAgreementSpan(activity).applyStyle(this) }
            appendStyled("和") { ServiceConnectorSpan.applyStyle(this) }
            appendStyled("《隐私政策》") { ServicePrivacySpan(activity).applyStyle(this) }
            appendStyled("请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供了隐私政策供您查阅。") { ConsentHintSpan.applyStyle(this) }
        }
    }
}
