/*
 * Span style that applies the color parseHex returns for a fixed string.
 */
package unnamed

object SlateTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#333333".parseHex())
     }
}
