/*
 * Builds the same five-segment update notice, but defines every style here. The two links get
 * inline lambdas, and the plain segments use nested objects. Each link lambda sets a colour and
 * registers a click handler that starts WebViewActivity with a "url" extra. The activity is held
 * by the instance and used only inside those handlers.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

internal class PrivacyPolicySpans(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        appendSpan(
            span = span,
            text = "您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了",
            style = PrivacyPolicyIntroStyle
        )

        // The trailing lambda is the style here. #FFFF591F has an explicit FF alpha, so it is
        // opaque like the six-digit colours.
        appendSpan(span, "《隐私政策》") { spanBuilder ->
            spanBuilder.color("#FFFF591F".toColorInt())
            // UrlConfig is queried when the click runs, not when the text is built, so each tap
            // reads the current URL.
            spanBuilder.clickable {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                activity.startActivity(intent)
            }
        }

        appendSpan(span, "和", PrivacyConjunctionStyle)

        // This mirrors the privacy link in colour and behaviour and differs only in calling
        // userAgreementUrl.
        appendSpan(span, "《用户协议》") { spanBuilder ->
            spanBuilder.color("#FFFF591F".toColorInt())
            spanBuilder.clickable {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                activity.startActivity(intent)
            }
        }

        appendSpan(
            span = span,
            text = "，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。",
            style = PrivacyTailStyle
        )
    }

    /**
     * The three nested style objects are separate but identical, each applying #333333. Editing
     * one leaves the other segments unchanged.
     */
    private object PrivacyPolicyIntroStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#333333".toColorInt())
        }
    }

    private object PrivacyConjunctionStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#333333".toColorInt())
        }
    }

    private object PrivacyTailStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            span.color("#333333".toColorInt())
        }
    }
}
