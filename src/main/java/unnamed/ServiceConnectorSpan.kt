/*
 * Sets the span color to #FF36383E with no click action.
 */
package unnamed

/**
 * 内容：介绍段落内连接词样式
 * 说明：「和」等，字色 #FF36383E。
 */
object ServiceConnectorSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#FF36383E"))
    }
}
