/*
 * Span style that sets the span color from a fixed hex string via parseHex.
 */
package unnamed

object TranslucentWhiteTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#80ffffff".parseHex())
     }
}
