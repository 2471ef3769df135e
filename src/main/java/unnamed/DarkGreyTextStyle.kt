/*
 * Span style that colors the span with the value parseHex returns for a fixed string.
 */
package unnamed

object DarkGreyTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#333333".parseHex())
     }
}
