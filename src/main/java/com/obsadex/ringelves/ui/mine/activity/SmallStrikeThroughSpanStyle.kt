/*
 * Draws a span with a line-through decoration at 9sp, converted to pixels, the same as
 * StrikeThroughSpanStyle.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object SmallStrikeThroughSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextDecoration("line-through")
        span.setFontSize(DensityUtils.spToPx(9))
    }
}
