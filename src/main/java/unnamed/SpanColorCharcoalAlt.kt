/*
 * Span styler that sets the same text colour as SpanColorCharcoal through parseHexColor.
 */
package unnamed

internal object SpanColorCharcoalAlt : Function1<SpanScope, Unit> {
    override fun invoke(span: SpanScope) = applySpanStyle(span)
    private fun applySpanStyle(span: SpanScope) = span.setTextColor(parseHexColor("#333333"))
}
