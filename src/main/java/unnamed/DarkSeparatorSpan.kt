/*
 * Sets the span color to #333333, the same value as DarkTextSpan, with no click.
 */
package unnamed

/**
 * 内容：深色连接文字样式
 * 说明：字色 #333333，不可点击。
 */
object DarkSeparatorSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#333333"))
    }
}
