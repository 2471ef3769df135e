/*
 * Builds unstyled button text from a login prefix, the price, "元" and a caller-supplied suffix.
 * For example, a bound user with price "30" gets "立即以30元" followed by the suffix.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.repository.bean.VipComboModel
import unnamed.SpanScope
import unnamed.UserStore
import unnamed.append

class VipPriceSpan(
    private val model: VipComboModel,
    private val suffix: String
) : (SpanScope) -> Unit {

    private fun applyPriceText(span: SpanScope) {
        // 已绑定：立即以；未绑定：登录并以
        val prefixText = if (UserStore.isBound()) {
            "立即以"
        } else {
            "登录并以"
        }
        span.append(prefixText)
        // A null price leaves this segment empty, unlike the price builders, which show "0".
        span.append(model.price ?: "")
        span.append("元")
        span.append(suffix)
    }

    override fun invoke(span: SpanScope) {
        applyPriceText(span)
    }
}
