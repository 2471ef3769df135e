/*
 * Styles a span as a link by setting its text color and attaching an OrangeLinkClickAction that
 * opens the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.ColorUtils2
import unnamed.SpanScope

class OrangeLinkSpan(
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    fun applyLinkStyle(span: SpanScope) {
        span.color(ColorUtils2.parseColor("#FFFF591F"))
        span.onClick(OrangeLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
