/*
 * Turns a span into the privacy-policy link: it adds colour resource c and a click that starts
 * WebViewActivity with AgreementUrls.privacyPolicyUrl() under the extra key "url".
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 隐私政策链接 Span。
 */
class PrivacyLinkSpan(
    private val activity: FragmentActivity,
) {

    fun applyPrivacyLinkStyle(span: SpanScope) {
        span.addStyle(colorRes(R.color.c))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
            activity.startActivity(intent)
        }
    }

}
