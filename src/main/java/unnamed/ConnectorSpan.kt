/*
 * Colors the span grey (#8A8A8A) and attaches no click action.
 */
package unnamed

/**
 * 内容：协议间连接词样式
 * 说明：「和」等字的灰色文字，不可点击。
 */
object ConnectorSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#8A8A8A"))
    }
}
