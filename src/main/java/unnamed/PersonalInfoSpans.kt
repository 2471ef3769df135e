/*
 * Appends the first item of the personal-information notice in three plain pieces, with the app
 * name between the fixed opening and closing text.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 构造个人信息收集说明的段落文本。
 */
internal class PersonalInfoSpans(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        appendText(span, "1.为向您提供")
        // The name is read from the string resource on each invoke.
        appendText(span, activity.getString(R.string.app_name))
        appendText(
            span = span,
            text = "的基本功能，我们会收集、使用您的个人信息: "
        )
    }
}
