/*
 * Result callback for the member benefits dialog: only a code of 200 stores the benefit as
 * received, closes the dialog and shows a success toast, and any other code does nothing.
 */
package com.obsadex.ringelves.ui.home

import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import kotlin.jvm.internal.Lambda

// 返回 200 时记为已领取并关闭弹窗
internal class ClaimSuccessCallback(private val dialog: MemberBenefitsDialog?) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code == 200) {
            MMKVUtil.save<Boolean>("is_receive_member_benefit", true)
            dialog!!.dismiss()
            ToastUtil.showShort("会员权益领取成功")
        }
    }
}
