/*
 * Result callback for the member benefits dialog: a code of 200 stores the benefit as not
 * received, closes the dialog and shows a thank-you toast, and other codes are ignored.
 */
package com.obsadex.ringelves.ui.home

import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import kotlin.jvm.internal.Lambda

// 返回 200 时记为未领取并关闭弹窗
internal class ClaimThanksCallback(private val dialog: MemberBenefitsDialog?) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code == 200) {
            MMKVUtil.save<Boolean>("is_receive_member_benefit", false)
            dialog!!.dismiss()
            ToastUtil.showShort("谢谢支持！")
        }
    }
}
