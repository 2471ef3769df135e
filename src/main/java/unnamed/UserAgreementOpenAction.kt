/*
 * A click action that starts WebViewActivity with the user agreement address under the "url"
 * extra. As a () -> Unit, it is passed directly to setOnClick.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 内容：打开用户协议页
 * 说明：独立点击行为，供 UserAgreementSpan 调用。
 */
class UserAgreementOpenAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", AgreementUrls.userAgreementUrl())
        }
        // Uses the held activity as the launch context.
        activity.startActivity(intent)
    }
}
