/*
 * Builds the styled price line for a VIP combo. It appends a 14sp action label chosen by VIP
 * status, then the 16sp price, and, only when decimal is positive, a 10sp struck-through
 * fake_price. Each nested object applies one style to the segment it is passed with.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.repository.bean.VipComboModel
import unnamed.UserStore
import unnamed.DensityUtils
import unnamed.SpanBuilder
import unnamed.appendText
import unnamed.appendStyled
import java.math.BigDecimal

class ComboPriceSpan(
    private val model: VipComboModel,
    private val decimal: BigDecimal
) : (SpanBuilder) -> Unit {
    private object LabelSizeSpan : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            span.fontSize(DensityUtils.sp(14))
        }
    }

    private object PriceSizeSpan : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            span.fontSize(DensityUtils.sp(16))
        }
    }

    private object StrikeThroughSpan : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            span.textDecoration("line-through")
            span.fontSize(DensityUtils.sp(10))
        }
    }

    override fun invoke(span: SpanBuilder) {
        span.appendStyled(
            "立即" + (if (UserStore.isVip()) "续费" else "开通") + "   ",
            LabelSizeSpan
        )
        span.appendStyled(
            model.price ?: "",
            PriceSizeSpan
        )
        // A zero or negative decimal leaves out the struck-through price entirely; for example,
        // decimal 5 shows both prices, and decimal 0 shows only model.price.
        if (decimal > BigDecimal.ZERO) {
            span.appendText("   ")
            span.appendStyled(
                model.fake_price ?: "",
                StrikeThroughSpan
            )
        }
    }
}
