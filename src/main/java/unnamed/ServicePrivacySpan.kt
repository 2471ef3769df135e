/*
 * Colors the privacy policy link #FFEA30FF. A click runs ServicePrivacyOpenAction with the given
 * activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * 内容：《隐私政策》可点击片段（介绍段落版本）
 * 说明：字色 #FFEA30FF，点击打开隐私政策页。
 */
class ServicePrivacySpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#FFEA30FF"))
        span.setOnClick(ServicePrivacyOpenAction(activity))
    }
}
