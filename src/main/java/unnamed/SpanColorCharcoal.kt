/*
 * Singleton span styler that sets a fixed text colour parsed by parseHexColor.
 */
package unnamed

internal object SpanColorCharcoal : Function1<SpanScope, Unit> {
    override fun invoke(span: SpanScope) = applySpanStyle(span)
    private fun applySpanStyle(span: SpanScope) = span.setTextColor(parseHexColor("#333333"))
}
