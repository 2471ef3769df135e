/*
 * Styles the user agreement link with the agreement_link color resource. A click runs
 * ConsentUserAgreementOpenAction with the same activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 内容：《用户协议》可点击片段
 * 说明：颜色取自颜色资源，点击打开用户协议页。
 */
class ConsentUserAgreementSpan(private val activity: FragmentActivity) {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromRes(R.color.agreement_link))
        span.setOnClick(ConsentUserAgreementOpenAction(activity))
    }
}
