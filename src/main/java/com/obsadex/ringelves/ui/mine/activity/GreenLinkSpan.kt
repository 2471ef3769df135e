/*
 * Styles a span as a link by setting its text color and attaching a GreenLinkClickAction that
 * opens the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Color
import unnamed.SpanScope

class GreenLinkSpan(
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    fun applyLinkStyle(span: SpanScope) {
        span.color(Color.parseColor("#00CC73"))
        span.onClick(GreenLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
