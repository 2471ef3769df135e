/*
 * Action that branches on UserStore.isVip: a VIP goes through vipGate.requireVip with the shared
 * BenefitSavedCallback, which stores true when called, while anyone else gets false stored and
 * onDenied called.
 */
package com.obsadex.ringelves.ui.home

import com.jallenia.base.util.MMKVUtil
import kotlin.jvm.internal.Lambda
import unnamed.UserStore
import unnamed.VipGate

// 领取会员权益：会员则继续领取，否则记为未领取
internal class ReceiveBenefitAction(private val vipGate: VipGate?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (UserStore.isVip()) {
            vipGate!!.requireVip(
                BenefitSavedCallback.Companion.`instance`
            )
        } else {
            MMKVUtil.save<Boolean>("is_receive_member_benefit", false)
            vipGate!!.onDenied()
        }
    }
}
