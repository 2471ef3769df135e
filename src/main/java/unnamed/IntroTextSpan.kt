/*
 * Colors the span grey (#8A8A8A) with no click, the same value as ConnectorSpan.
 */
package unnamed

/**
 * 内容：介绍文案样式
 * 说明：「帮助您了解…」等说明文字，不可点击。
 */
object IntroTextSpan {
    fun applyStyle(span: SpanScope) {
        span.setColor(colorFromHex("#8A8A8A"))
    }
}
