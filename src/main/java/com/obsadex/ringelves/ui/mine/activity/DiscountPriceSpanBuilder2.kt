/*
 * Builds the pay-now price line for a VipComboModel and, as a side effect, shows or hides
 * tvDiscount, so each run re-syncs that view with decimal.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import com.obsadex.ringelves.repository.bean.VipComboModel
import java.math.BigDecimal
import unnamed.SpanScope
import unnamed.appendSpan
import unnamed.appendText

internal class DiscountPriceSpanBuilder2(
    private val model: VipComboModel,
    private val decimal: BigDecimal,
    private val activity: VipActivity
) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        appendSpan(span, "立即支付\t\t￥", DiscountLargeTextSpanStyle)
        // A null price prints as "0" rather than leaving the digits empty.
        appendSpan(span, model.price ?: "0", DiscountBoldPriceSpanStyle)
        // compareTo ignores scale, so 0.00 hides tvDiscount; 5.00 adds the struck original price
        // and prints 5.00 in the badge, scale kept.
        if (decimal > BigDecimal.ZERO) {
            appendText(span, "\t\t")
            appendSpan(span, model.fake_price ?: "0", DiscountStrikeThroughSpanStyle)
            activity.getDataBinding().tvDiscount.setText("已优惠${decimal}元")
            activity.getDataBinding().tvDiscount.visibility = View.VISIBLE
        } else {
            activity.getDataBinding().tvDiscount.visibility = View.GONE
        }
    }
}
