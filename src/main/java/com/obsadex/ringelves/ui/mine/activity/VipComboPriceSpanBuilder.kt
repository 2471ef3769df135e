/*
 * Builds the pay-now price line for a VipComboModel from a label, the bold price and, if decimal
 * is positive, the struck original price, and toggles tvDiscount to match.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import com.obsadex.ringelves.repository.bean.VipComboModel
import java.math.BigDecimal
import unnamed.SpanScope
import unnamed.appendSpan
import unnamed.appendText

internal class VipComboPriceSpanBuilder(private val model: VipComboModel,
                                        private val decimal: BigDecimal,
                                        private val activity: VipActivity
    ) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        appendSpan(span, "立即支付\t\t￥", LargeTextSpanStyle)
        appendSpan(span, model.price?: "0", BoldPriceSpanStyle)
        // A zero or negative decimal hides tvDiscount, so a combo without savings shows no stale
        // badge from an earlier call.
        if (decimal > BigDecimal.ZERO) {
            appendText(span, "\t\t")
            appendSpan(span, model.fake_price ?: "0", StrikeThroughSpanStyle)
            activity.getDataBinding().tvDiscount.setText("已优惠${decimal}元")
            activity.getDataBinding().tvDiscount.visibility = View.VISIBLE
        } else {
            activity.getDataBinding().tvDiscount.visibility = View.GONE
        }
    }
}
