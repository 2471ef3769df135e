/*
 * Sets the span color to #333333, matching DarkTextSpan, with no click action.
 */
package unnamed

/**
 * 内容：结尾说明样式
 * 说明：字色 #333333，不可点击。
 */
object DarkTrailingSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#333333"))
    }
}
