/*
 * Styles a span as an always-underlined link in fixed purple, the color the agreement styles use
 * under the purple theme, opening the VIP service URL when tapped.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Color
import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.AgreementUrls
import unnamed.SpanScope

internal class UnderlinePurpleLinkStyle(private val activity: VipActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextColor(Color.parseColor("#6C2EFF"))
        span.setOnClick {
            WebViewActivity.start(activity.requireActivity(), AgreementUrls.vipServiceUrl())
        }
        span.setTextDecoration("underline")
    }
}
