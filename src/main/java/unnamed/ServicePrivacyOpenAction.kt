/*
 * A click action that starts WebViewActivity with the privacy policy address under the "url"
 * extra. As a () -> Unit, it is passed directly to setOnClick.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 内容：打开隐私政策页
 * 说明：介绍段落内的隐私政策链接点击行为，独立类。
 */
class ServicePrivacyOpenAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", AgreementUrls.privacyPolicyUrl())
        }
        // Uses the held activity as the launch context.
        activity.startActivity(intent)
    }
}
