/*
 * Colors the service agreement link #FFEA30FF. A click runs ServiceAgreementOpenAction with the
 * given activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《用户服务协议》可点击片段（介绍段落版本）
 * 说明：字色 #FFEA30FF，点击打开协议页。
 */
class ServiceAgreementSpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#FFEA30FF"))
        span.setOnClick(ServiceAgreementOpenAction(activity))
    }
}
