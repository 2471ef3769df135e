/*
 * Span style that applies the color parseHex gives for one fixed string.
 */
package unnamed

object MediumGreyTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#FF58585A".parseHex())
     }
}
