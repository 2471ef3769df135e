/*
 * Builds the pay button's price text and keeps the activity's tvDiscount view in step with it. A
 * pay label and the bold price are always appended. When the discount is positive, a
 * struck-through original price follows and tvDiscount shows the amount.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Typeface
import android.view.View
import com.obsadex.ringelves.repository.bean.VipComboModel
import java.math.BigDecimal
import unnamed.DensityUtils
import unnamed.SpanScope
import unnamed.append
import unnamed.appendStyled

class VipPriceSpanBuilder(
    private val model: VipComboModel,
    private val decimal: BigDecimal,
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    object PayLabelStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textSize(DensityUtils.spToPx(14))
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    object PriceValueStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textSize(DensityUtils.spToPx(16))
            span.typeface(Typeface.DEFAULT_BOLD)
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    object OriginalPriceStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textDecoration("line-through")
            span.textSize(DensityUtils.spToPx(9))
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    /**
     * Example: price "25" and decimal 5 produce the label, a bold "25", two tabs, then fake_price
     * struck through, with tvDiscount showing "已优惠5元" and made visible.
     */
    private fun applyPriceLayout(span: SpanScope) {
        span.appendStyled("立即支付\t\t￥", PayLabelStyle)
        // A null price or fake_price falls back to "0".
        span.appendStyled(model.price ?: "0", PriceValueStyle)

        // compareTo, not equals, so a zero with any scale, such as 0.00, counts as no discount,
        // and negative values are treated the same.
        val hasDiscount = decimal.compareTo(BigDecimal.ZERO) > 0
        if (hasDiscount) {
            span.append("\t\t")
            span.appendStyled(model.fake_price ?: "0", OriginalPriceStyle)

            activity.binding.tvDiscount.text = "已优惠${decimal}元"
            activity.binding.tvDiscount.visibility = View.VISIBLE
        } else {
            // It is hidden explicitly so a discount shown by an earlier build does not stay
            // visible.
            activity.binding.tvDiscount.visibility = View.GONE
        }
    }

    override fun invoke(span: SpanScope) {
        applyPriceLayout(span)
    }
}
