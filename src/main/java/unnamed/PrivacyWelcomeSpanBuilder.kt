/*
 * Builds the welcome text: a greeting with userName and the app name, a paragraph on policy
 * updates, then seven numbered policy headings. Everything is appended as unstyled text with no
 * click actions. Separate "\n" appends place each heading on its own line.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 内容：欢迎语与协议更新提示
 * 说明：根据 userName 与应用名拼接欢迎语、协议更新说明及隐私政策目录。
 */
class PrivacyWelcomeSpanBuilder(
    private val userName: String,
    private val activity: FragmentActivity
) {
    fun applyStyle(span: SpanScope) {
        span.apply {
            // userName is inserted as given; for an empty name, the text begins directly with "，".
            appendText("${userName}，感谢您信任并使用${activity.getString(R.string.app_name)}我们依据相关法律制定更新了相关用户协议与隐私政策，请你点击同意之前仔细阅读并充分的了解相关条款。 ")
            appendText("\n")
            appendText("我们深知个人信息安全与隐私保护非要重要，若您想要了解我们收集和使用您的个人信息的详细内容，请仔细阅读并了解”隐私政策“(尤其是加粗及下划线部分)。本政策将帮助您了解以下内容： ")
            appendText("\n")
            appendText("一、个人信息及使用规则")
            appendText("\n")
            appendText("二、信息披露")
            appendText("\n")
            appendText("三、信息存储和交换")
            appendText("\n")
            appendText("四、信息安全")
            appendText("\n")
            appendText("五、应用声明")
            appendText("\n")
            appendText("六、权限说明")
            appendText("\n")
            // No newline follows the last heading, so the text ends on that line.
            appendText("七、第三方合作伙伴及共享信息")
        }
    }
}
