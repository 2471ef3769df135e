/*
 * Writes the long agreement notice into the given SpanScope as plain appended text, with no styles
 * or click handlers; the opening sentence joins the caller's prefix, fixed wording and string
 * resource b.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 协议正文文告文案构建器。
 */
class AgreementBodyText(
    private val prefix: String,
    private val activity: FragmentActivity,
) {

    fun buildAgreementBody(span: SpanScope) {
        span.append(
            prefix +
                "，感谢您信任并使用" +
                activity.getString(R.string.b) +
                "我们依据相关法律制定更新了相关用户协议与隐私政策，请你点击同意之前仔细阅读并充分的了解相关条款。 ",
        )
        // Each "\n" append puts the next piece on its own line; the seven headings carry their
        // numbers in the literals, so inserting one means renumbering those after it.
        span.append("\n")
        span.append(
            "我们深知个人信息安全与隐私保护非要重要，若您想要了解我们收集和使用您的个人信息的详细内容，请仔细阅读并了解”隐私政策“(尤其是加粗及下划线部分)。本政策将帮助您了解以下内容： ",
        )
        span.append("\n")
        span.append("一、个人信息及使用规则")
        span.append("\n")
        span.append("二、信息披露")
        span.append("\n")
        span.append("三、信息存储和交换")
        span.append("\n")
        span.append("四、信息安全")
        span.append("\n")
        span.append("五、应用声明")
        span.append("\n")
        span.append("六、权限说明")
        span.append("\n")
        span.append("七、第三方合作伙伴及共享信息")
    }

}
