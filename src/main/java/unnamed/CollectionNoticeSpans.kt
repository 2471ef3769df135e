/*
 * Builds one notice sentence as five spans: grey plain text around two blue links, the first
 * opening the user agreement URL and the second the privacy policy URL in WebViewActivity. Each
 * link style holds the activity and attaches a click action. That action builds a fresh Intent
 * carrying the URL under the "url" extra at click time, so UrlConfig is read when the link is
 * tapped, not when the text is built. The append calls run in reading order, so reordering them
 * reorders the sentence.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.obsadex.ringelves.ui.web.WebViewActivity

internal class CollectionNoticeSpans(
    private val activity: FragmentActivity,
) {
    fun buildSpans(span: SpanBuilder) {
        span.append("我们将通过", GreyLeadInStyle::buildSpans)
        // The bound reference creates one style instance here, and that instance captures the
        // activity for the later click.
        span.append("《用户协议》", BlueUserAgreementStyle(activity)::buildSpans)
        span.append("和", GreyConjunctionStyle::buildSpans)
        span.append("《隐私政策》", BluePrivacyPolicyStyle(activity)::buildSpans)
        span.append("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。", GreyBodyTextStyle::buildSpans)
    }

    /**
     * The three grey objects set the same color and differ only in which text they are passed
     * with.
     */
    private object GreyLeadInStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#8A8A8A".toColorInt())
        }
    }

    private class BlueUserAgreementStyle(private val activity: FragmentActivity) {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#0F4DEC".toColorInt())
            span.onClick(OpenBlueUserAgreementAction(activity))
        }

        private class OpenBlueUserAgreementAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                activity.startActivity(intent)
            }
        }
    }

    private object GreyConjunctionStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#8A8A8A".toColorInt())
        }
    }

    private class BluePrivacyPolicyStyle(private val activity: FragmentActivity) {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#0F4DEC".toColorInt())
            span.onClick(OpenBluePrivacyPolicyAction(activity))
        }

        private class OpenBluePrivacyPolicyAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                activity.startActivity(intent)
            }
        }
    }

    private object GreyBodyTextStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#8A8A8A".toColorInt())
        }
    }
}
