/*
 * Styles the privacy policy link with the agreement_link color resource. A click runs
 * ConsentPrivacyOpenAction.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 内容：《隐私政策》可点击片段
 * 说明：颜色取自颜色资源，点击打开隐私政策页。
 */
class ConsentPrivacySpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromRes(R.color.agreement_link))
        // Each call creates a new action that holds only the activity.
        span.setOnClick(ConsentPrivacyOpenAction(activity))
    }
}
