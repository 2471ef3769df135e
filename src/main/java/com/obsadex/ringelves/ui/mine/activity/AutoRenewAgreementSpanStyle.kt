/*
 * Styles the auto-renew agreement link with a theme-dependent color and a tap that opens the
 * auto-renew URL in WebViewActivity; only the purple theme adds an underline.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.AgreementUrls
import unnamed.DeviceUtils
import unnamed.SpanScope
import unnamed.parseColorInt

internal class AutoRenewAgreementSpanStyle(private val activity: VipActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        // The brown theme is checked before purple, and any other theme takes the agreement_link
        // resource color.
        span.setTextColor(if(DeviceUtils.isBrownTheme()) "#421F10".parseColorInt() else if(DeviceUtils.isPurpleTheme())"#6C2EFF".parseColorInt() else activity.getColor(R.color.agreement_link))
        span.setOnClick {
            WebViewActivity.start(activity.requireActivity(), AgreementUrls.autoRenewUrl())
        }
        if(DeviceUtils.isPurpleTheme()) {
            span.setTextDecoration("underline")
        }
    }
}
