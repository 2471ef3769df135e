/*
 * Colours a span with #333333 through parseColor and attaches no click.
 */
package unnamed

/**
 * 灰色文本 Span。
 */
object GreyTextSpan {

    fun applyGreyStyle(span: SpanScope) {
        span.addStyle(parseColor("#333333"))
    }
}
