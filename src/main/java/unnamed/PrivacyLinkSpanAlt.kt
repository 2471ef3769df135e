/*
 * Turns a span into the user-agreement link: it adds colour resource d and a click that starts
 * WebViewActivity with AgreementUrls.userAgreementUrl() under the extra key "url".
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 用户协议链接样式，使用备用颜色。
 */
class PrivacyLinkSpanAlt(
    private val activity: FragmentActivity,
) {

    fun applyPrivacyLinkStyleAlt(span: SpanScope) {
        span.addStyle(colorRes(R.color.d))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            activity.startActivity(intent)
        }
    }

}
