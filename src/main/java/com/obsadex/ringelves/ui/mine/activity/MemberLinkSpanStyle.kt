/*
 * Styles a span as a link colored with the link_highlight resource that, when tapped, opens the
 * VIP service agreement URL in WebViewActivity from activity.requireActivity().
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.AgreementUrls
import unnamed.SpanScope

internal class MemberLinkSpanStyle(private val activity: VipActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextColor(activity.getColor(R.color.link_highlight))
        span.setOnClick {
            WebViewActivity.start(activity.requireActivity(), AgreementUrls.vipServiceUrl())
        }
    }
}
