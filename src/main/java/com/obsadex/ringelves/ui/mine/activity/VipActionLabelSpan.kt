/*
 * Appends the VIP action label at 14 sp. UserStore.isVip() is read on each invoke, so the wording
 * reflects the VIP state when the text is built and changes only if the span is rebuilt.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DensityUtils
import unnamed.SpanScope
import unnamed.UserStore
import unnamed.appendStyled

class VipActionLabelSpan : (SpanScope) -> Unit {

    /**
     * Sets the label to 14 sp; it is applied only to the action text appended below.
     */
    object SmallTextStyle : (SpanScope) -> Unit {
        private fun applyStyle(span: SpanScope) {
            span.textSize(DensityUtils.spToPx(14))
        }

        override fun invoke(span: SpanScope) {
            applyStyle(span)
        }
    }

    private fun applyActionLabel(span: SpanScope) {
        // VIP：立即续费；未开通：立即开通
        val actionText = if (UserStore.isVip()) "立即续费" else "立即开通"
        span.appendStyled(actionText, SmallTextStyle)
    }

    override fun invoke(span: SpanScope) {
        applyActionLabel(span)
    }
}
