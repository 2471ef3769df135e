package unnamed

/**
 * 内容：灰色正文样式
 * 说明：用于不可点击的提示说明文字。
 */
object GrayTextStyle {
    /**
     * Sets only a color and attaches no click action.
     */
    fun applyGrayStyle(span: SpanScope) {
        span.setColor(colorFromHex("#8A8A8A"))
    }
}
