/*
 * Sizes the currency sign in PlainPriceSpanBuilder at 14sp, converted to pixels.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

internal object PlainLargeTextSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setFontSize(DensityUtils.spToPx(14))
    }
}
