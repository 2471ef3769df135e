/*
 * Marks a span as a user-agreement link in #C89D55; a click starts WebViewActivity with
 * AgreementUrls.userAgreementUrl() under the "url" extra.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 金色链接 Span。
 */
class GoldLinkSpan(
    private val activity: FragmentActivity,
) {

    fun applyGoldLinkStyle(span: SpanScope) {
        span.addStyle(parseColor("#C89D55"))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            activity.startActivity(intent)
        }
    }

}
