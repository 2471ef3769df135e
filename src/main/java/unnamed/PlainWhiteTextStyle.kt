/*
 * Span style that colors the span with parseHex's result for a fixed string.
 */
package unnamed

object PlainWhiteTextStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color("#FFFFFF".parseHex())
     }
}
