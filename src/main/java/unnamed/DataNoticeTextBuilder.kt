/*
 * Appends a sentence naming the user agreement and the privacy policy. Each title is a link tinted
 * with R.color.d that starts WebViewActivity with its own URL in the "url" extra. Text and links
 * are appended in reading order on one span, so reordering the calls reorders the sentence.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

class DataNoticeTextBuilder(private val activity: FragmentActivity) {

    fun buildDataNoticeText(span: SpanScope) {
        span.appendText("我们将通过")
        
        // The URL is looked up inside the onClick block, not when the text is built.
        span.appendStyled("《用户协议》") {
            color(colorRes(R.color.d))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.userAgreementUrl())
                }
                activity.startActivity(intent)
            }
        }
        
        span.appendText("和")
        
        span.appendStyled("《隐私政策》") {
            color(colorRes(R.color.d))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.privacyUrl())
                }
                activity.startActivity(intent)
            }
        }
        
        span.appendText("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。")
    }
}
