/*
 * Sets the span color to #FF36383E and attaches no click action.
 */
package unnamed

/**
 * 内容：介绍段落中说明文案样式（非协议名）
 * 说明：整段在「同意」前的说明文字，字色 #FF36383E，不可点击。
 */
object ConsentHintSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#FF36383E"))
    }
}
