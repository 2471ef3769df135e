/*
 * Builds a price line of currency sign, price and, when decimal is positive, the struck original
 * price, while showing or hiding tvDiscount to match decimal on every call.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import com.obsadex.ringelves.repository.bean.VipComboModel
import java.math.BigDecimal
import unnamed.SpanScope
import unnamed.appendSpan
import unnamed.appendText

internal class PlainPriceSpanBuilder(
    private val model: VipComboModel,
    private val decimal: BigDecimal,
    private val activity: VipActivity
) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        appendSpan(span, "￥", PlainLargeTextSpanStyle)
        // Unlike the pay-now builders, a null price or fake_price falls back to empty text, not
        // "0".
        appendSpan(span, model.price ?: "", PlainBoldPriceSpanStyle)
        if (decimal > BigDecimal.ZERO) {
            appendText(span, "   ")
            appendSpan(span, model.fake_price ?: "", PlainStrikeThroughSpanStyle)
            activity.getDataBinding().tvDiscount.setText("已优惠${decimal}元")
            activity.getDataBinding().tvDiscount.visibility = View.VISIBLE
        } else {
            activity.getDataBinding().tvDiscount.visibility = View.GONE
        }
    }
}
