/*
 * Builds the intro sentence from five segments in reading order. Each segment is styled
 * separately: the two agreement names get colors and click actions from their own span classes,
 * while the surrounding text uses plain color styles.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：首段完整说明与链接
 * 说明：拼接「通过《用户协议》《隐私政策》帮您了解…」等文案，并为两处协议设置点击样式。
 */
class PrivacyIntroSpanBuilder(
    private val activity: FragmentActivity
) {
    fun applyStyle(span: SpanScope) {
        span.apply {
            // The lead-in uses GrayTextStyle.applyGrayStyle, not one of the span objects used
            // below.
            appendStyled("我们将通过") { GrayTextStyle.applyGrayStyle(this) }
            appendStyled("《用户协议》") { UserAgreementSpan(activity).applyStyle(this) }
            appendStyled("和") { ConnectorSpan.applyStyle(this) }
            appendStyled("《隐私政策》") { PrivacyPolicySpan(activity).applyStyle(this) }
            appendStyled("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。") { IntroTextSpan.applyStyle(this) }
        }
    }
}
