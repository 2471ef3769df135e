/*
 * Callback that ignores its code argument and always stores true under is_receive_member_benefit;
 * callers share the single stateless instance.
 */
package com.obsadex.ringelves.ui.home

import com.jallenia.base.util.MMKVUtil
import kotlin.jvm.internal.Lambda

// 记录会员权益已领取
internal class BenefitSavedCallback() : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(code: Int) {
        MMKVUtil.save<Boolean>("is_receive_member_benefit", true)
    }

    companion object {
        val `instance`: BenefitSavedCallback = BenefitSavedCallback()
    }
}
