/*
 * Styles a span as a link by setting its text color and attaching a CyanLinkClickAction that opens
 * the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.ColorUtils2
import unnamed.SpanScope

class CyanLinkSpan(
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    fun applyLinkStyle(span: SpanScope) {
        span.color(ColorUtils2.parseColor("#FF34FFEF"))
        span.onClick(CyanLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
