/*
 * Colors the user agreement link #00CC73. A click runs GreenUserAgreementOpenAction with the given
 * activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《用户协议》可点击片段
 * 说明：字色 #00CC73，点击打开用户协议页。
 */
class GreenUserAgreementSpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#00CC73"))
        span.setOnClick(GreenUserAgreementOpenAction(activity))
    }
}
