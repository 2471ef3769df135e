/*
 * Colours a span with #000000 through parseColor and attaches no click.
 */
package unnamed

/**
 * 句尾黑色文本 Span。
 */
object BlackTextEndSpan {

    fun applyBlackEndStyle(span: SpanScope) {
        span.addStyle(parseColor("#000000"))
    }
}
