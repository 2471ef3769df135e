/*
 * Action that starts WebViewActivity from the given activity, passing UrlConfig.privacyPolicyUrl()
 * as the "url" extra.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

internal class OpenPrivacyWebViewAction(
    private val activity: FragmentActivity
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", UrlConfig.privacyPolicyUrl())
        activity.startActivity(intent)
    }
}
