/*
 * Span style that sets the span color from a fixed hex string through parseHex.
 */
package unnamed

object CharcoalTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(span: SpanBuilder) {
         span.color("#333333".parseHex())
     }
}
