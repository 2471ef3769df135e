/*
 * Styles a span as a link by setting its text color and attaching a BrownLinkClickAction that
 * opens the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.ColorUtils2
import unnamed.SpanScope

class BrownLinkSpan(
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    fun applyLinkStyle(span: SpanScope) {
        span.color(ColorUtils2.parseColor("#421F10"))
        span.onClick(BrownLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
