/*
 * Builds the "view full version" line: a grey lead-in and conjunction around two clickable links
 * to the user agreement and privacy policy. Each link opens in WebViewActivity with its URL passed
 * as the "url" extra. Both link styles pick their color from isPurpleLinkVariant on every
 * buildSpans call, so both links follow the same flag. Unlike the other span builders, the style
 * types here are internal rather than private.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.obsadex.ringelves.ui.web.WebViewActivity

internal class FullAgreementSpans(
    private val activity: FragmentActivity,
) {
    fun buildSpans(span: SpanBuilder) {
        span.append("查看完整版", GrayFullVersionStyle::buildSpans)
        span.append("《用户协议》", UserAgreementSpanStyle(activity)::buildSpans)
        span.append("及", GrayConjunctionStyle::buildSpans)
        span.append("《隐私政策》", PrivacyPolicySpanStyle(activity)::buildSpans)
    }

    internal object GrayFullVersionStyle {
        fun buildSpans(span: SpanBuilder) {
            // toColorInt parses an eight-digit hex string with alpha first, so the leading FF
            // makes this color fully opaque.
            span.foregroundColor("#FF666666".toColorInt())
        }
    }

    internal class UserAgreementSpanStyle(private val activity: FragmentActivity) {
        fun buildSpans(span: SpanBuilder) {
            if (AdStateChecks.isPurpleLinkVariant()) {
                span.foregroundColor("#FF8062FF".toColorInt())
            } else {
                span.foregroundColor("#FF71DEA1".toColorInt())
            }
            // The click action is attached after the color is set. UrlConfig.userAgreementUrl is
            // read only when the link is tapped.
            span.onClick(OpenUserAgreementAction(activity))
        }

        internal class OpenUserAgreementAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                activity.startActivity(intent)
            }
        }
    }

    internal object GrayConjunctionStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FF666666".toColorInt())
        }
    }

    internal class PrivacyPolicySpanStyle(
        private val activity: FragmentActivity,
    ) {
        fun buildSpans(span: SpanBuilder) {
            if (AdStateChecks.isPurpleLinkVariant()) {
                span.foregroundColor("#FF8062FF".toColorInt())
            } else {
                span.foregroundColor("#FF71DEA1".toColorInt())
            }
            // This mirrors the user agreement style, except that the click reads
            // UrlConfig.privacyPolicyUrl.
            span.onClick(OpenPrivacyPolicyAction(activity))
        }

        internal class OpenPrivacyPolicyAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                activity.startActivity(intent)
            }
        }
    }
}
