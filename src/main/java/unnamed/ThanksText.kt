/*
 * Appends one unstyled thanks paragraph as a single concatenated string; string resource b is
 * inserted at two positions, so it is fetched twice per call.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 更新协议时的致谢文本。
 */
class ThanksText(
    private val activity: FragmentActivity,
) {

    fun buildThanks(span: SpanScope) {
        span.append(
            "感谢您信任并使用" +
                activity.getString(R.string.b) +
                "客户端产品和服务。为了更好地维护用户的利益，请仔细阅读并充分理解相关条款，特别是“隐私政策”条款。您点击“同意”，即表示您已阅读并同意更新后的隐私政策，" +
                activity.getString(R.string.b) +
                "将尽全力保障您的合法权益",
        )
    }

}
