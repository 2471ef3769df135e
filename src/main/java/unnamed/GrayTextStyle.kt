/*
 * Sets the span colour to the fixed gray #8A8A8A; no other style is applied.
 */
package unnamed

/**
 * 内容：灰色正文样式
 * 说明：用于不可点击的提示说明文字。
 */
object GrayTextStyle {

    fun applyGrayStyle(span: SpanScope) {
        span.color(parseHexColor("#8A8A8A"))
    }
}
