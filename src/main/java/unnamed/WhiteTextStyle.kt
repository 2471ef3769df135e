/*
 * Span style that colors the span using parseHex on a fixed string.
 */
package unnamed

object WhiteTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#FFFFFF".parseHex())
     }
}
