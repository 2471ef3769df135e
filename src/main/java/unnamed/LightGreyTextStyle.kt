/*
 * Span style that colors the span using parseHex on a fixed hex string.
 */
package unnamed

object LightGreyTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#FFA0A0A2".parseHex())
     }
}
