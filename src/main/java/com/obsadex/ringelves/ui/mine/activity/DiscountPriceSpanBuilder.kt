/*
 * Builds the pay button's price text and, as a side effect, updates the activity's tvDiscount view
 * to match. The builder always appends a pay label and the price, and adds a struck-through
 * original price only when the discount is positive. The three nested style objects set size and
 * weight for each segment.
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

class DiscountPriceSpanBuilder(
    private val model: VipComboModel,
    private val decimal: BigDecimal,
    private val activity: VipActivity
) : (SpanScope) -> Unit {

    object DiscountPayLabelStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textSize(DensityUtils.spToPx(14))
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    object DiscountPriceValueStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textSize(DensityUtils.spToPx(16))
            span.typeface(Typeface.DEFAULT_BOLD)
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    object DiscountOriginalPriceStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textDecoration("line-through")
            span.textSize(DensityUtils.spToPx(9))
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    /**
     * Example: price "18" and decimal 12 give the label, a bold "18", two tabs, then fake_price
     * struck through, and tvDiscount shows "已优惠12元"; decimal 0 omits the original price and hides
     * tvDiscount.
     */
    private fun applyPriceLayout(span: SpanScope) {
        span.appendStyled("立即支付\t\t￥", DiscountPayLabelStyle)
        // A null price or fake_price shows "0" rather than an empty segment.
        span.appendStyled(model.price ?: "0", DiscountPriceValueStyle)
        // compareTo ignores scale, so a zero written as 0.00 still counts as no discount; a
        // negative value is handled the same way.
        if (decimal.compareTo(BigDecimal.ZERO) > 0) {
            span.append("\t\t")
            span.appendStyled(model.fake_price ?: "0",
                DiscountOriginalPriceStyle)
            activity.binding.tvDiscount.text = "已优惠${decimal}元"
            activity.binding.tvDiscount.visibility = View.VISIBLE
        } else {
            activity.binding.tvDiscount.visibility = View.GONE
        }
    }

    override fun invoke(span: SpanScope) {
        applyPriceLayout(span)
    }
}
