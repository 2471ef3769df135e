package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 用户协议链接 Span。
 */
class UserAgreementSpan(
    private val activity: FragmentActivity,
) {

    /**
     * The click opens WebViewActivity with the user agreement URL under the extra key "url".
     */
    fun applyLinkStyle(span: SpanScope) {
        span.addStyle(parseColor("#F3598F"))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            // WebViewActivity reads this key, so renaming "url" here alone breaks the page.
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            activity.startActivity(intent)
        }
    }

}
