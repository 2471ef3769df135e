/*
 * Enlarges a span to 16sp, converted to pixels, and sets it in the default bold typeface for the
 * price digits.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Typeface
import unnamed.DensityUtils
import unnamed.SpanScope

internal object BoldPriceSpanStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setFontSize(DensityUtils.spToPx(16))
        span.setTypeface(Typeface.DEFAULT_BOLD)
    }
}
