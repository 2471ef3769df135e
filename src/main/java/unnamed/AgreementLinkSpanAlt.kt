/*
 * Turns a span into a privacy-policy link: it adds colour resource d and a click that starts
 * WebViewActivity with AgreementUrls.privacyPolicyUrl() under the extra key "url".
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 隐私政策链接样式，使用备用颜色。
 */
class AgreementLinkSpanAlt(
    private val activity: FragmentActivity,
) {

    fun applyAgreementLinkStyleAlt(span: SpanScope) {
        span.addStyle(colorRes(R.color.d))
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
            activity.startActivity(intent)
        }
    }

}
