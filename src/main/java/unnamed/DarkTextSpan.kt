/*
 * Sets the span color to #333333, matching DarkSeparatorSpan and DarkTrailingSpan, with no click.
 */
package unnamed

/**
 * 内容：深色正文样式
 * 说明：字色 #333333，不可点击。
 */
object DarkTextSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#333333"))
    }
}
