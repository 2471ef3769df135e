/*
 * A click action that starts WebViewActivity with the user agreement address under the "url"
 * extra. As a () -> Unit, it is passed directly to setOnClick.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

/**
 * 内容：打开用户服务协议页
 * 说明：介绍段落内的协议链接点击行为，独立类。
 */
class ServiceAgreementOpenAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", AgreementUrls.userAgreementUrl())
        }
        // Uses the held activity as the launch context.
        activity.startActivity(intent)
    }
}
