/*
 * Offers two independent ways to make a span an in-app user-agreement link, each setting a colour
 * and a click.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 用户协议链接 Span。
 * 内容：《用户协议》可点击片段
 * 说明：字色 #0F4DEC；点击后打开用户协议网页。
 */
class UserAgreementSpan(
    private val activity: FragmentActivity,
) {

    /**
     * This pink #F3598F form is the one PrivacyIntroText uses; its click lambda starts
     * WebViewActivity with AgreementUrls.userAgreementUrl() under the "url" extra.
     */
    fun applyLinkStyle(span: SpanScope) {
        span.addStyle(parseColor("#F3598F"))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            activity.startActivity(intent)
        }
    }


    /** Blue form of the link (colour #0F4DEC). */
    fun applyStyle(span: SpanScope) {
        // Uses setColor and setOnClick with a UserAgreementOpenAction object instead of addStyle
        // and an inline lambda.
        span.setColor(colorFromHex("#0F4DEC"))
        span.setOnClick(UserAgreementOpenAction(activity))
    }
}
