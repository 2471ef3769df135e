/*
 * Sizes the price digits in PlainPriceSpanBuilder at 16sp, converted to pixels, without changing
 * the typeface.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object PlainBoldPriceSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setFontSize(DensityUtils.spToPx(16))
    }
}
