/*
 * Adds #000000 through parseColor as the span's style; no click handling.
 */
package unnamed

/**
 * 黑色文本 Span。
 */
object BlackTextSpan {

    fun applyBlackStyle(span: SpanScope) {
        span.addStyle(parseColor("#000000"))
    }
}
