/*
 * Span style that does nothing and leaves the span's attributes unchanged.
 */
package unnamed

object EmptyTextStyle : Function1<SpanBuilder, Unit> {

     override fun invoke(span: SpanBuilder) {

     }
}
