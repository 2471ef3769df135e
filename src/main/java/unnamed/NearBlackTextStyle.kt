/*
 * Span style that sets the span color from a fixed hex string via parseHex.
 */
package unnamed

object NearBlackTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#1A1A1A".parseHex())
     }
}
