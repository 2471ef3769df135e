/*
 * Composes the consent sentence for the purchase screen, appending a lead-in phrase, the member
 * agreement link and, when showAutoRenew is true, a joiner and the auto-renew link, in that fixed
 * order.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DeviceUtils
import unnamed.SpanScope
import unnamed.appendSpan
import unnamed.appendText

internal class AgreementTextSpanBuilder(
    private val showAutoRenew: Boolean,
    private val activity: VipActivity
) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        // The checks run in order, so the implied-consent phrase wins even when a short or brief
        // style also matches.
        appendText(span, if(DeviceUtils.isImpliedConsentStyle()) "开通会员即表示同意" else  if (DeviceUtils.isShortConsentStyle() || DeviceUtils.isBriefConsentStyle()) "开通前请同意" else "开通前请阅读并同意")
        appendSpan(span, if(DeviceUtils.isPurpleTheme()) "会员服务协议" else "《会员服务协议》", MemberAgreementSpanStyle(activity))
        if (showAutoRenew) {
            appendText(span, if (DeviceUtils.isBrownTheme() || DeviceUtils.isImpliedConsentStyle()) " " else  "和")
            appendSpan(span, if(DeviceUtils.isPurpleTheme()) "自动续费协议" else "《自动续费协议》", AutoRenewAgreementSpanStyle(activity))
        }
    }
}
