/*
 * Builds the law-based notice paragraph: dark plain text with two purple clickable links. The
 * first link opens UrlConfig.userAgreementUrl and the second opens UrlConfig.privacyPolicyUrl,
 * each in WebViewActivity through the "url" extra. The five append calls run in reading order,
 * each pairing a text piece with the buildSpans of its own style. The link styles capture the
 * activity so that a click can start the page later.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.obsadex.ringelves.ui.web.WebViewActivity

internal class PolicyLawNoticeSpans(
    private val activity: FragmentActivity,
) {
    fun buildSpans(span: SpanBuilder) {
        // The leading spaces give the first line of the paragraph a visible indent.
        span.append("      我们依据相关法律制定了", DarkLeadInStyle::buildSpans)
        // The label names a user service agreement, but its click opens the same user agreement
        // URL used by the other builders.
        span.append("《用户服务协议》", PurpleUserServiceStyle(activity)::buildSpans)
        span.append("和", DarkConjunctionStyle::buildSpans)
        span.append("《隐私政策》", PurplePrivacyPolicyStyle(activity)::buildSpans)
        span.append(
            "请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，" +
                "以及您所享有的相关权利，我们提供了隐私政策供您查阅。",
            DarkBodyTextStyle::buildSpans,
        )
    }

    /**
     * DarkLeadInStyle, DarkConjunctionStyle and DarkBodyTextStyle all set the same opaque color.
     */
    private object DarkLeadInStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FF36383E".toColorInt())
        }
    }

    private class PurpleUserServiceStyle(private val activity: FragmentActivity) {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FFEA30FF".toColorInt())
            span.onClick(OpenPurpleUserServiceAction(activity))
        }

        private class OpenPurpleUserServiceAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                activity.startActivity(intent)
            }
        }
    }

    private object DarkConjunctionStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FF36383E".toColorInt())
        }
    }

    private class PurplePrivacyPolicyStyle(private val activity: FragmentActivity) {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FFEA30FF".toColorInt())
            span.onClick(OpenPurplePrivacyPolicyAction(activity))
        }

        private class OpenPurplePrivacyPolicyAction(
            private val activity: FragmentActivity,
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                activity.startActivity(intent)
            }
        }
    }

    private object DarkBodyTextStyle {
        fun buildSpans(span: SpanBuilder) {
            span.foregroundColor("#FF36383E".toColorInt())
        }
    }
}
