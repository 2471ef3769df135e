package com.obsadex.ringelves.ui.dialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

/**
 * The member-benefit offer of the startup dialog sequence. A choice is reported to [onGranted]:
 * 1 to claim the benefit (or join), 2 for the second offer (donate or exchange), 0 to decline.
 * The host decides when the dialog closes, so the choice buttons leave it open.
 */
class MemberBenefitsDialog(private val activity: Activity) {

    var onGranted: ((Int) -> Unit)? = null

    private var dialog: Dialog? = null

    fun setOnGranted(listener: (Int) -> Unit) {
        onGranted = listener
    }

    fun setOnActionListener(listener: (Int) -> Unit) = setOnGranted(listener)

    fun show() {
        val shown = AlertDialog.Builder(activity)
            .setTitle("会员权益")
            .setMessage("领取会员权益，享受免广告等会员服务")
            .setCancelable(false)
            .setPositiveButton("立即领取", null)
            .setNeutralButton("兑换", null)
            .setNegativeButton("暂不需要", null)
            .create()
        shown.setOnShowListener {
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onGranted?.invoke(1) }
            shown.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { onGranted?.invoke(2) }
            shown.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { onGranted?.invoke(0) }
        }
        dialog = shown
        shown.show()
    }

    fun show(manager: FragmentManager, tag: String?) = show()

    fun showDialog(manager: FragmentManager) = show()

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
