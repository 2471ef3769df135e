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
 * 说明：独立行为类，供 PrivacyPolicySpan 使用。
 */
class PrivacyPolicyOpenAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", AgreementUrls.privacyPolicyUrl())
        }
        // Uses the held activity as the launch context.
        activity.startActivity(intent)
    }
}
