package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《用户协议》可点击片段
 * 说明：字色 #0F4DEC；点击后打开用户协议网页。
 */
class UserAgreementSpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        // Uses the same link color as PrivacyPolicySpan, so both titles match.
        span.setColor(colorFromHex("#0F4DEC"))
        span.setOnClick(UserAgreementOpenAction(activity))
    }
}
