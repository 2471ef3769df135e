/*
 * Appends the closing agreement sentence to a SpanScope: a lead-in, two clickable document titles
 * joined by plain text, then a closing phrase. The calls run in this order on the same span, so
 * the order of the calls is the reading order.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.ui.web.WebViewActivity

class AgreementTextBuilder(private val activity: FragmentActivity) {

    //关于协议部分
    fun buildAgreementText(span: SpanScope) {
        span.appendStyled("关于协议的更多详细信息，欢迎您点击查看", BlackTextSpan::applyBlackStyle)
        // The user agreement link takes its style and click handling from GoldLinkSpan bound to
        // this activity. The privacy link below sets the same kind of behaviour inline: it starts
        // WebViewActivity with the privacy URL under the "url" extra.
        span.appendStyled("《用户协议》", GoldLinkSpan(activity)::applyGoldLinkStyle)
        span.appendStyled("和", BlackTextEndSpan::applyBlackEndStyle)
        span.appendStyled("《隐私政策》") {
            color(parseHexColor("#C89D55"))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.privacyUrl())
                }
                activity.startActivity(intent)
            }
        }
        span.appendStyled("，祝您体验愉快！") {
            color(parseHexColor("#000000"))
        }
    }
}
