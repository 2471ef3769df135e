/*
 * Appends the struck-through fake_price after the current text when decimal is positive. As a side
 * effect, it shows or hides the activity's tvDiscount label to match.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import com.obsadex.ringelves.repository.bean.VipComboModel
import unnamed.DensityUtils
import unnamed.SpanBuilder
import unnamed.appendText
import unnamed.appendStyled
import java.math.BigDecimal

class PriceSpan(
    private val decimal: BigDecimal,
    private val model: VipComboModel,
    private val activity: VipActivity
) : (SpanBuilder) -> Unit {
    private object SmallStrikeThroughSpanStyle : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            span.textDecoration("line-through")
            span.fontSize(DensityUtils.sp(10))
        }
    }

    override fun invoke(span: SpanBuilder) {
        // Zero or negative decimal appends nothing and hides tvDiscount with GONE, so the label
        // takes no layout space.
        if (decimal > BigDecimal.ZERO) {
            span.appendText("\t\t")
            // A null fake_price is shown as "0" here rather than as an empty segment.
            span.appendStyled(
                model.fake_price ?: "0",
                SmallStrikeThroughSpanStyle
            )
            // BigDecimal's toString keeps its scale, so 5.00 is shown as 5.00, not 5.
            activity.binding.tvDiscount.text = "已优惠$decimal" + "元"
            activity.binding.tvDiscount.visibility = View.VISIBLE
        } else {
            activity.binding.tvDiscount.visibility = View.GONE
        }
    }
}
