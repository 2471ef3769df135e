/*
 * Strikes through the original price in PlainPriceSpanBuilder at 10sp, converted to pixels, one
 * size above the other strike-through styles.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object PlainStrikeThroughSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextDecoration("line-through")
        span.setFontSize(DensityUtils.spToPx(10))
    }
}
