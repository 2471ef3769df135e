/*
 * Top-level Kotlin wrappers around SpanScope: buildSpan runs the block on a new scope, and every
 * other function is a single append call, with or without a style block.
 */
package unnamed

/** Builds styled text with [block]; call build() on the result for the CharSequence. */
fun buildSpan(block: SpanScope.() -> Unit): SpanScope = SpanScope().apply(block)

/**
 * Same result as buildSpan.
 */
fun buildSpans(block: SpanScope.() -> Unit): SpanScope = buildSpan(block)

/** Appends [text] to [span], styled by [style] when given. */
@JvmOverloads
fun appendSpan(span: SpanScope, text: CharSequence?, style: ((SpanScope) -> Unit)? = null) {
    // @JvmOverloads also gives Java a two-argument form, which appends the text unstyled.
    span.append(text, style)
}

fun appendText(span: SpanScope, text: CharSequence?) {
    span.append(text)
}

/**
 * A (SpanScope) -> Unit block can be passed where SpanScope.() -> Unit is expected, because Kotlin
 * treats the two function types as interchangeable.
 */
fun appendStyled(span: SpanScope, text: CharSequence?, style: (SpanScope) -> Unit) {
    span.append(text, style)
}

fun append(span: SpanScope, text: CharSequence?) {
    span.append(text)
}

fun appendClickable(span: SpanScope, text: CharSequence?, style: SpanScope.() -> Unit) {
    span.append(text, style)
}

fun appendLink(span: SpanScope, text: CharSequence?, style: SpanScope.() -> Unit) {
    span.append(text, style)
}

fun span(span: SpanScope, text: CharSequence?, style: (SpanScope) -> Unit) {
    span.append(text, style)
}

fun text(span: SpanScope, text: CharSequence?) {
    span.append(text)
}

fun appendStyledSpan(span: SpanScope, text: CharSequence?, style: (SpanScope) -> Unit) {
    span.append(text, style)
}
