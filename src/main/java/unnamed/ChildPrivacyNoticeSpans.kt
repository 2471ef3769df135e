/*
 * Appends the notice for users under fourteen as one segment, styled by a nested object that only
 * sets a grey colour.
 */
package unnamed

import androidx.core.graphics.toColorInt

/** 未满14周岁用户的隐私提示文本。 */
internal object ChildPrivacyNoticeSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // The leading spaces are part of the string itself.
        appendSpan(
            span = span,
            text = "      我们非常重视您的个人信息和隐私保护。我们将通过相关用户隐私协议帮助您了解我们处理您个人信息的详情，以及您所享有的权利。如果您未满14周岁，请在您监护人的陪同下阅读前述内容，并征得监护人同意后使用我们的产品与服务。",
            style = ChildPrivacyNoticeStyle
        )
    }

    private object ChildPrivacyNoticeStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            applyColor(span)
        }

        private fun applyColor(span: SpanBuilder) {
            // #999999 has no alpha digits, so it parses as fully opaque.
            span.color("#999999".toColorInt())
        }
    }
}
