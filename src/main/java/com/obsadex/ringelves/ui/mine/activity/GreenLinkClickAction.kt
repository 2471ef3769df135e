/*
 * On tap, starts WebViewActivity on UrlConfig.agreementUrl(), using the VipActivity's
 * requireActivity() as the launching context.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.web.WebViewActivity
import unnamed.UrlConfig

class GreenLinkClickAction(private val activity: VipActivity) : () -> Unit {

    override fun invoke() {
        WebViewActivity.start(activity.requireActivity(), UrlConfig.agreementUrl())
    }
}
