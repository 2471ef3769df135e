/*
 * Styles a span as a link by setting its text color and attaching a RedLinkClickAction that opens
 * the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.ColorUtils2
import unnamed.SpanScope

class RedLinkSpan(
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    fun applyLinkStyle(span: SpanScope) {
        span.color(ColorUtils2.parseColor("#FFF83937"))
        span.onClick(RedLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
