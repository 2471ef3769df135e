/*
 * Styles a span with the link_highlight resource color and a tap that opens the VIP service
 * agreement URL in WebViewActivity; it matches MemberLinkSpanStyle line for line.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.AgreementUrls
import unnamed.SpanScope

internal class ResColorLinkSpanStyle(private val activity: VipActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextColor(activity.getColor(R.color.link_highlight))
        span.setOnClick {
            WebViewActivity.start(activity.requireActivity(), AgreementUrls.vipServiceUrl())
        }
    }
}
