/*
 * Strikes through the original price in VipComboPriceSpanBuilder and shrinks it to 9sp, converted
 * to pixels.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object StrikeThroughSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextDecoration("line-through")
        span.setFontSize(DensityUtils.spToPx(9))
    }
}
