/*
 * Builds the closing sentence of the user-agreement dialog in five segments, listing the user
 * agreement before the privacy policy. Both link segments use inline lambdas that apply #C89D55
 * and a click handler starting WebViewActivity with the matching URL under the "url" extra. The
 * three plain segments use nested objects that each set #000000.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/** 构建用户协议弹窗说明内容。 */
internal class UserAgreementSpans(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        appendSpan(span, "关于协议的更多详细信息，欢迎您点击查看", UserAgreementIntroStyle)

        // The lambda both colours the text and makes it clickable. Omitting clickable would leave
        // the link coloured but inert.
        appendSpan(span, "《用户协议》") { spanBuilder ->
            spanBuilder.color("#C89D55".toColorInt())
            spanBuilder.clickable {
                // The intent is built on each tap, so UrlConfig.userAgreementUrl is evaluated
                // then.
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                activity.startActivity(intent)
            }
        }

        appendSpan(span, "和", UserAgreementConjunctionStyle)

        // Same colour as the first link, but this one opens the privacy-policy URL.
        appendSpan(span, "《隐私政策》") { spanBuilder ->
            spanBuilder.color("#C89D55".toColorInt())
            spanBuilder.clickable {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                activity.startActivity(intent)
            }
        }

        appendSpan(span, "，祝您体验愉快！", UserAgreementTailStyle)
    }

    /**
     * The three style objects are identical copies applying opaque #000000. A colour change must
     * be made in each one.
     */
    private object UserAgreementIntroStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#000000".toColorInt())
        }
    }

    private object UserAgreementConjunctionStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#000000".toColorInt())
        }
    }

    private object UserAgreementTailStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#000000".toColorInt())
        }
    }
}
