/*
 * Styles a span as a link with the link_color resource, read through the activity, and attaches a
 * ThemeColorLinkClickAction that opens the agreement page.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.R
import unnamed.SpanScope

class ThemeColorLinkSpan(private val activity: VipActivity) : (SpanScope) -> Unit {
    fun applyLinkStyle(span: SpanScope) {
        span.color(activity.getColor(R.color.link_color))
        span.onClick(ThemeColorLinkClickAction(activity))
    }

    override fun invoke(span: SpanScope) {
        applyLinkStyle(span)
    }
}
