/*
 * Colors the privacy policy link #0F4DEC. A click runs PrivacyPolicyOpenAction with the given
 * activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《隐私政策》可点击片段
 * 说明：字色 #0F4DEC；点击打开隐私政策页。
 */
class PrivacyPolicySpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#0F4DEC"))
        span.setOnClick(PrivacyPolicyOpenAction(activity))
    }
}
