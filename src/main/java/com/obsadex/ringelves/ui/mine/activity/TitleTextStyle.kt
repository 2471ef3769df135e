/*
 * Shared span style that only sets the text size to 16 sp, converted to pixels by DensityUtils.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope

object TitleTextStyle : (SpanScope) -> Unit {

    private fun applyStyle(span: SpanScope) {
        span.textSize(DensityUtils.spToPx(16))
    }

    override fun invoke(span: SpanScope) {
        applyStyle(span)
    }
}
