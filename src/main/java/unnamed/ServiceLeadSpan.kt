/*
 * Sets the span color to #FF36383E, matching ServiceConnectorSpan.
 */
package unnamed

/**
 * 内容：段落首句样式
 * 说明：字色 #FF36383E，不可点击。
 */
object ServiceLeadSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#FF36383E"))
    }
}
