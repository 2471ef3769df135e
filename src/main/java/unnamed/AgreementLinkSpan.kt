/*
 * Turns a span into the user-agreement link: it adds colour resource c and a click that starts
 * WebViewActivity with AgreementUrls.userAgreementUrl() under the extra key "url".
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 用户协议链接 Span。
 */
class AgreementLinkSpan(
    private val activity: FragmentActivity,
) {

    fun applyAgreementLinkStyle(span: SpanScope) {
        span.addStyle(colorRes(R.color.c))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            activity.startActivity(intent)
        }
    }

}
