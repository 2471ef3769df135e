/*
 * Builds the policy-update notice from five segments: intro text, a privacy-policy link, a
 * conjunction, a user-agreement link and closing text. Each segment goes to appendSpan with its
 * own style.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/** 构造隐私政策与用户协议更新提示中的富文本片段。 */
internal class AgreementIntroSpans(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        appendSpan(
            span = span,
            text = "您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了",
            style = AgreementIntroStyle
        )

        // The two link styles are built from the activity on each invoke. The plain-text styles
        // are passed without arguments.
        appendSpan(span, "《隐私政策》", AgreementPrivacyLinkStyle(activity))
        appendSpan(span, "和", AgreementConjunctionStyle)
        appendSpan(span, "《用户协议》", AgreementUserLinkStyle(activity))

        appendSpan(
            span = span,
            text = "，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。",
            style = AgreementTailStyle
        )
    }
}
