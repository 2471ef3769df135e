/*
 * Span styler that sets a fixed hex text colour and attaches a click action that opens
 * WebViewActivity with UrlConfig.userAgreementUrl() as the "url" extra.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

internal class PinkLinkSpan(
    private val activity: FragmentActivity
) : Function1<SpanScope, Unit> {
    override fun invoke(span: SpanScope) = applyPinkLinkStyle(span)
    private fun applyPinkLinkStyle(span: SpanScope) {
        span.setTextColor(parseHexColor("#F3598F"))
        span.setOnClick(OpenUserWebViewAction(activity))
    }

    /**
     * Launches the same way as OpenPrivacyWebViewAction but with the user-agreement URL; a new
     * instance is made each time the span is styled.
     */
    private class OpenUserWebViewAction(
        private val activity: FragmentActivity
    ) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", UrlConfig.userAgreementUrl())
            activity.startActivity(intent)
        }
    }
}
