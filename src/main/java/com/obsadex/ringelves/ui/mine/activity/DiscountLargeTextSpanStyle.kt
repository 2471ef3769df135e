/*
 * Sizes the label and currency sign in DiscountPriceSpanBuilder2 at 14sp, converted to pixels.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object DiscountLargeTextSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setFontSize(DensityUtils.spToPx(14))
    }
}
