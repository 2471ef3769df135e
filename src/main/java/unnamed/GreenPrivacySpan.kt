/*
 * Colors the privacy policy link #00CC73. A click runs GreenPrivacyOpenAction with the given
 * activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《隐私政策》可点击片段
 * 说明：字色 #00CC73，点击打开隐私政策页。
 */
class GreenPrivacySpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#00CC73"))
        span.setOnClick(GreenPrivacyOpenAction(activity))
    }
}
