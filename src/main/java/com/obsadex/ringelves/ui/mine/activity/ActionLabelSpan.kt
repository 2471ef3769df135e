/*
 * Appends the call-to-action label: renewal wording when UserStore reports VIP, opening wording
 * otherwise.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.SpanBuilder
import unnamed.appendText
import unnamed.UserStore

object ActionLabelSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendText("立即" + if (UserStore.isVip()) "续费" else "开通")
    }
}
