/*
 * Appends the opening consent paragraph. Fixed text with the R.string.b string inserted comes
 * first. The privacy policy and user agreement follow as links tinted with R.color.d, and a colon
 * ends the paragraph. Here the privacy link comes before the user agreement link, the reverse of
 * DataNoticeTextBuilder.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

class PermissionIntroTextBuilder(private val activity: FragmentActivity) {

    fun buildPermissionIntro(span: SpanScope) {
        span.appendText("请充分阅读并同意 以下的全部内容，并将基于您的真实需求而使用")
        span.appendText(activity.getString(R.string.b))
        span.appendText("应用服务。阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，请您立即停止登录程序。 我们依据最新的监管要求更新了")

        // The Intent is built only inside onClick, and WebViewActivity receives the URL under the
        // "url" key.
        span.appendStyled("《隐私政策》") {
            color(colorRes(R.color.d))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.privacyUrl())
                }
                activity.startActivity(intent)
            }
        }

        span.appendText("和")

        span.appendStyled("《用户协议》") {
            color(colorRes(R.color.d))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.userAgreementUrl())
                }
                activity.startActivity(intent)
            }
        }

        span.appendText("，特向您说明如下: ")
    }
}
