/*
 * Span style that sets the span color from a fixed hex string via parseHex.
 */
package unnamed

object SilverGreyTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#828282".parseHex())
     }
}
