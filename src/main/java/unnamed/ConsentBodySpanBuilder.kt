/*
 * Builds the consent body paragraph by appending notice strings in reading order, with two
 * clickable agreement links inserted between them. Styling and click behavior for each link come
 * from ConsentPrivacySpan and ConsentUserAgreementSpan. Each link is applied only to its own
 * appended segment.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 内容：协议说明与链接
 * 说明：拼接提示文案、应用名及隐私政策、用户协议两段可点击链接。
 */
class ConsentBodySpanBuilder(
    private val activity: FragmentActivity
) {
    fun applyStyle(span: SpanScope) {
        span.apply {
            appendText("请充分阅读并同意 以下的全部内容，并将基于您的真实需求而使用")
            // The app name is read from string resources each time this runs, so it follows the
            // current configuration.
            appendText(activity.getString(R.string.app_name))
            appendText("应用服务。阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，请您立即停止登录程序。 我们依据最新的监管要求更新了")
            appendStyled("《隐私政策》") { ConsentPrivacySpan(activity).applyStyle(this) }
            appendText("和")
            appendStyled("《用户协议》") { ConsentUserAgreementSpan(activity).applyStyle(this) }
            appendText("，特向您说明如下: ")
        }
    }
}
