package unnamed

object GrayTextStyle {

    /**
     * This only sets a colour on the given scope and appends no text.
     */
    fun applyGrayStyle(span: SpanScope) {
        span.color(parseHexColor("#8A8A8A"))
    }
}
