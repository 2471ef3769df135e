/*
 * Styles a span as a fixed cyan link that, when tapped, opens the VIP service agreement URL in
 * WebViewActivity from activity.requireActivity().
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Color
import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.AgreementUrls
import unnamed.SpanScope

internal class CyanLinkSpanStyle(private val activity: VipActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        span.setTextColor(Color.parseColor("#FF00D4E3"))
        span.setOnClick {
            WebViewActivity.start(activity.requireActivity(), AgreementUrls.vipServiceUrl())
        }
    }
}
