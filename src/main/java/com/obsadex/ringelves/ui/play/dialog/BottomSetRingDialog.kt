/*
 * Shows a bottom sheet with four options and reports the chosen index, 1 to 4, through
 * onRingSelected on the listener passed to the constructor. onCreateDialog may widen the window
 * and set its gravity, and onCreateView inflates the binding and wires the click handlers. What a
 * handler does depends on DeviceUtils style checks: option clicks keep a single checkbox checked
 * and restyle shapes and labels, and some styles report the choice at once, while in others
 * btnConfirm reads whichever box is checked. Each path that reports a choice then closes the
 * dialog, and onDestroyView also calls dismiss on the listener. binding is lateinit and only set
 * in onCreateView, so every helper that reads it must run after that.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.allen.library.shape.ShapeRelativeLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentDialogSetRingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.DeviceUtils
import unnamed.ViewVisibility
import unnamed.clickNoRepeat

/**
 * 设置铃声弹窗
 */
class BottomSetRingDialog(private val sureListener: SetRingDialog.RingSelectListener? = null) : BottomSheetDialogFragment() {

    /** 当前弹窗视图绑定对象 */
    private lateinit var binding: FragmentDialogSetRingBinding

    /**
     * Supplies the style resource used for this dialog's theme.
     */
    override fun getTheme(): Int {
        return R.style.SetRingDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is widened and aligned only when none of these nine style checks is true; in
        // every other style the bottom-sheet dialog is returned as the superclass built it.
        if (!DeviceUtils.isTapToSetStyle() && !DeviceUtils.isQuickSetStyle() && !DeviceUtils.isInstantSetStyle() && !DeviceUtils.isShapeOptionStyle() && !DeviceUtils.isSetButtonStyle() && !DeviceUtils.isExitButtonStyle() && !DeviceUtils.isDirectSetStyle() && !DeviceUtils.isOneTapSetStyle() && !DeviceUtils.isLabelHighlightStyle()) {
            // 设置弹窗显示后的宽度和对齐方式
            dialog.setOnShowListener { dialogInterface ->
                onDialogShown(dialog, dialogInterface)
            }
            // Gravity is set as soon as the dialog is created, while the width change waits for
            // the show listener; a null window skips both.
            dialog.window?.apply {
                if (DeviceUtils.isBottomGravityStyle()) {
                    setGravity(Gravity.BOTTOM)
                } else {
                    setGravity(Gravity.CENTER)
                }
            }
        }
        return dialog
    }

    /** 处理对话框显示回调并设置布局参数 */
    private fun onDialogShown(dialog: Dialog, dialogInterface: DialogInterface) {
        // Fills the window width and wraps the content height; if the window is null, nothing
        // changes.
        val bottomSheet = dialog.window
        bottomSheet?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Re-created by the framework after a rotation or a process restart: the caller's
        // listener is gone, so the dialog closes.
        if (sureListener == null) {
            dismissAllowingStateLoss()
            return null
        }
        // Inflated without a parent container, and the result is stored in binding before any
        // handler or helper reads it.
        val inflate = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext()))
        binding = inflate
        // 四个铃声条目点击联动
        inflate.rlFirstOption.setOnClickListener { onFirstOptionClick(inflate, this, it) }
        // rlNotification and cbNotification are the views of the second option, which reports
        // index 2.
        inflate.rlNotification.setOnClickListener { onSecondOptionClick(inflate, this, it) }
        inflate.rlThirdOption.setOnClickListener { onThirdOptionClick(inflate, this, it) }
        inflate.rlFourthOption.setOnClickListener { onFourthOptionClick(inflate, this, it) }
        // In the set-button style, each option's set label confirms at once with its own index,
        // whatever the checkbox state is; a label missing from the inflated layout is skipped.
        if (DeviceUtils.isSetButtonStyle()) {
            val tvRingtone = binding.root.findViewById<AppCompatTextView>(R.id.tv_option1_set)
            if (tvRingtone != null) {
                tvRingtone.clickNoRepeat {
                    // No safe call is needed here: sureListener is a val and the null case already
                    // returned above.
                    sureListener.onRingSelected(1)
                    this.dismiss()
                }
            }

            val tvNotification = binding.root.findViewById<AppCompatTextView>(R.id.tv_option2_set)
            if (tvNotification != null) {
                tvNotification.clickNoRepeat {
                    sureListener.onRingSelected(2)
                    this.dismiss()
                }
            }

            val tvMessage = binding.root.findViewById<AppCompatTextView>(R.id.tv_option3_set)
            if (tvMessage != null) {
                tvMessage.clickNoRepeat {
                    sureListener.onRingSelected(3)
                    this.dismiss()
                }
            }

            val tvBell = binding.root.findViewById<AppCompatTextView>(R.id.tv_option4_set)
            if (tvBell != null) {
                tvBell.clickNoRepeat {
                    sureListener.onRingSelected(4)
                    this.dismiss()
                }
            }
        }
        // 广告图标处理
        val adContainer = inflate.ivAd
        // Visibility of the ad icon view is passed to ViewVisibility.refresh.
        ViewVisibility.refresh(adContainer)
        // 底部确认按钮
        inflate.btnConfirm.setOnClickListener { onConfirmClick(this, it) }
        // 关闭按钮
        inflate.btnClose.setOnClickListener { onExtraCloseClick(this, it) }

        // Only in the exit-button style is view_exit made visible; tapping it closes the dialog
        // without reporting any index.
        if (DeviceUtils.isExitButtonStyle()) {
            val exitButton = binding.root.findViewById<View>(R.id.view_exit)
            if (exitButton != null) {
                exitButton.visibility = View.VISIBLE
                exitButton.clickNoRepeat {
                    this.dismiss()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Runs each time the view is torn down, however the dialog was closed, so the listener's
        // dismiss also follows every reported selection.
        sureListener?.dismiss()
        super.onDestroyView()
    }

    /**
     * 第一个选项点击后更新勾选状态、形状状态和文本颜色。
     */
    private fun onFirstOptionClick(inflate: FragmentDialogSetRingBinding, dialog: BottomSetRingDialog, view: View) {
        // 勾选状态只能保留一个，点击后自动清除其余选项。
        inflate.cbFirstOption.isChecked = !inflate.cbFirstOption.isChecked
        // The checkbox and the container selection are flipped separately, so they stay in step
        // only if they start in step. For example, when option 2 is checked and option 1 is
        // tapped, option 1 becomes checked and selected, and option 2 is cleared.
        inflate.rlFirstOption.isSelected = !inflate.rlFirstOption.isSelected
        if (inflate.cbFirstOption.isChecked) {
            inflate.rlNotification.isSelected = false
            inflate.rlThirdOption.isSelected = false
            inflate.rlFourthOption.isSelected = false
            inflate.cbNotification.isChecked = false
            inflate.cbFourthOption.isChecked = false
            inflate.cbThirdOption.isChecked = false
        }
        // Must run after the state changes above, because applyShapeStates reads isSelected and
        // applyTextColors reads the checkbox states.
        dialog.applyShapeStates()
        dialog.applyTextColors(1)
        // 这些样式下点击后立即确认。
        if (DeviceUtils.isTapToSetStyle() || DeviceUtils.isQuickSetStyle() || DeviceUtils.isInstantSetStyle() || DeviceUtils.isExitButtonStyle() || DeviceUtils.isDirectSetStyle() || DeviceUtils.isOneTapSetStyle()) {
            // In these six styles, the index is reported whether this tap checked or unchecked the
            // option. Tapping an already checked option 1 unchecks it and still reports 1.
            dialog.sureListener?.onRingSelected(1)
            dialog.dismiss()
        }
    }

    /**
     * 第二个选项点击后更新勾选状态、形状状态和文本颜色。
     */
    private fun onSecondOptionClick(inflate: FragmentDialogSetRingBinding, dialog: BottomSetRingDialog, view: View) {
        // 勾选状态只能保留一个，点击后自动清除其余选项。
        inflate.cbNotification.isChecked = !inflate.cbNotification.isChecked
        // Same toggle as the first option: if the second option ends up checked, the other three
        // are cleared; if it ends up unchecked, the others stay as they were.
        inflate.rlNotification.isSelected = !inflate.rlNotification.isSelected
        if (inflate.cbNotification.isChecked) {
            inflate.rlFirstOption.isSelected = false
            inflate.rlThirdOption.isSelected = false
            inflate.rlFourthOption.isSelected = false
            inflate.cbFirstOption.isChecked = false
            inflate.cbFourthOption.isChecked = false
            inflate.cbThirdOption.isChecked = false
        }
        dialog.applyShapeStates()
        dialog.applyTextColors(2)
        // 这些样式下点击后立即确认。
        if (DeviceUtils.isTapToSetStyle() || DeviceUtils.isQuickSetStyle() || DeviceUtils.isInstantSetStyle() || DeviceUtils.isExitButtonStyle() || DeviceUtils.isDirectSetStyle() || DeviceUtils.isOneTapSetStyle()) {
            dialog.sureListener?.onRingSelected(2)
            dialog.dismiss()
        }
    }

    /**
     * 第三个选项点击后更新勾选状态、形状状态和文本颜色。
     */
    private fun onThirdOptionClick(inflate: FragmentDialogSetRingBinding, dialog: BottomSetRingDialog, view: View) {
        // 勾选状态只能保留一个，点击后自动清除其余选项。
        inflate.cbThirdOption.isChecked = !inflate.cbThirdOption.isChecked
        // Toggles the third option; when it becomes checked, the first, second and fourth options
        // are cleared.
        inflate.rlThirdOption.isSelected = !inflate.rlThirdOption.isSelected
        if (inflate.cbThirdOption.isChecked) {
            inflate.rlFirstOption.isSelected = false
            inflate.rlNotification.isSelected = false
            inflate.rlFourthOption.isSelected = false
            inflate.cbFirstOption.isChecked = false
            inflate.cbFourthOption.isChecked = false
            inflate.cbNotification.isChecked = false
        }
        dialog.applyShapeStates()
        dialog.applyTextColors(3)
        // 这些样式下点击后立即确认。
        if (DeviceUtils.isTapToSetStyle() || DeviceUtils.isQuickSetStyle() || DeviceUtils.isInstantSetStyle() || DeviceUtils.isExitButtonStyle() || DeviceUtils.isDirectSetStyle() || DeviceUtils.isOneTapSetStyle()) {
            dialog.sureListener?.onRingSelected(3)
            dialog.dismiss()
        }
    }

    /**
     * 第四个选项点击后更新勾选状态、形状状态和文本颜色。
     */
    private fun onFourthOptionClick(inflate: FragmentDialogSetRingBinding, dialog: BottomSetRingDialog, view: View) {
        // 勾选状态只能保留一个，点击后自动清除其余选项。
        inflate.cbFourthOption.isChecked = !inflate.cbFourthOption.isChecked
        // Toggles the fourth option; when it becomes checked, the other three are cleared.
        inflate.rlFourthOption.isSelected = !inflate.rlFourthOption.isSelected
        if (inflate.cbFourthOption.isChecked) {
            inflate.rlFirstOption.isSelected = false
            inflate.rlNotification.isSelected = false
            inflate.rlThirdOption.isSelected = false
            inflate.cbFirstOption.isChecked = false
            inflate.cbThirdOption.isChecked = false
            inflate.cbNotification.isChecked = false
        }
        dialog.applyShapeStates()
        dialog.applyTextColors(4)
        // 这些样式下点击后立即确认。
        if (DeviceUtils.isTapToSetStyle() || DeviceUtils.isQuickSetStyle() || DeviceUtils.isInstantSetStyle() || DeviceUtils.isExitButtonStyle() || DeviceUtils.isDirectSetStyle() || DeviceUtils.isOneTapSetStyle()) {
            dialog.sureListener?.onRingSelected(4)
            dialog.dismiss()
        }
    }

    private fun onConfirmClick(dialog: BottomSetRingDialog, view: View) {
        // Checked in order 1 to 4 and the first checked box wins; the click handlers normally
        // leave at most one checked.
        val radioOptionOne = binding.cbFirstOption.isChecked
        val radioOptionTwo = binding.cbNotification.isChecked
        val radioOptionThree = binding.cbThirdOption.isChecked
        val radioOptionFour = binding.cbFourthOption.isChecked
        if (radioOptionOne) {
            sureListener?.onRingSelected(1)
            this.dismiss()
        } else if (radioOptionTwo) {
            sureListener?.onRingSelected(2)
            this.dismiss()
        } else if (radioOptionThree) {
            sureListener?.onRingSelected(3)
            this.dismiss()
        } else if (radioOptionFour) {
            sureListener?.onRingSelected(4)
            this.dismiss()
        } else {
            // With no box checked, the dialog closes and the listener receives no index.
            dialog.dismiss()
        }
    }

    private fun onExtraCloseClick(dialog: BottomSetRingDialog, view: View) {
        // Closes without reporting a selection; onDestroyView still notifies the listener.
        dialog.dismiss()
    }

    /**
     * 刷新文本颜色
     * 规则：选中的字体白色，未选中字体灰色
     */
    private fun applyTextColors(selectedIndex: Int) {
        // Does nothing unless the label-highlight style is active.
        if (DeviceUtils.isLabelHighlightStyle()) {
            val radioOptionOne = binding.cbFirstOption.isChecked
            val radioOptionTwo = binding.cbNotification.isChecked
            val radioOptionThree = binding.cbThirdOption.isChecked
            val radioOptionFour = binding.cbFourthOption.isChecked

            // Labels are looked up again on each call, and a label missing from the layout is
            // skipped through the safe calls.
            val tv1 = binding.root.findViewById<TextView>(R.id.tv_option1_label)
            val tv2 = binding.root.findViewById<TextView>(R.id.tv_option2_label)
            val tv3 = binding.root.findViewById<TextView>(R.id.tv_option3_label)
            val tv4 = binding.root.findViewById<TextView>(R.id.tv_option4_label)

            // 设置默认颜色为灰色
            tv1?.setTextColor(Color.parseColor("#333333"))
            // All four labels are first reset to the default color, so only the label set below is
            // highlighted.
            tv2?.setTextColor(Color.parseColor("#333333"))
            tv3?.setTextColor(Color.parseColor("#333333"))
            tv4?.setTextColor(Color.parseColor("#333333"))

            // 根据点击的索引更新颜色
            when (selectedIndex) {
                // Only the label of the option just clicked can be highlighted, and only if that
                // click left it checked. Clicking a checked option 2 again unchecks it, so all
                // four labels keep the default color.
                1 -> {
                    // 第1个被点击
                    if (radioOptionOne) {
                        tv1?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                2 -> {
                    // 第2个被点击
                    if (radioOptionTwo) {
                        tv2?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                3 -> {
                    // 第3个被点击
                    if (radioOptionThree) {
                        tv3?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                4 -> {
                    // 第4个被点击
                    if (radioOptionFour) {
                        tv4?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }
    }

    private fun applyShapeStates() {
        // Does nothing unless the shape-option style is active; in that style the four option
        // containers are cast to ShapeRelativeLayout.
        if (DeviceUtils.isShapeOptionStyle()) {
            val layout1 = binding.rlFirstOption as ShapeRelativeLayout
            val tv1 = binding.root.findViewById<AppCompatTextView>(R.id.tv_option1_title)
            // The title color and the shape both follow the container's isSelected state, not the
            // checkbox state.
            tv1.setTextColor(Color.parseColor(if (layout1.isSelected) "#333333" else "#999999"))
            applyShapeState(layout1, layout1.isSelected)

            val layout2 = binding.rlNotification as ShapeRelativeLayout
            val tv2 = binding.root.findViewById<AppCompatTextView>(R.id.tv_option2_title)
            tv2.setTextColor(Color.parseColor(if (layout2.isSelected) "#333333" else "#999999"))
            applyShapeState(layout2, layout2.isSelected)

            val layout3 = binding.rlThirdOption as ShapeRelativeLayout
            val tv3 = binding.root.findViewById<AppCompatTextView>(R.id.tv_option3_title)
            tv3.setTextColor(Color.parseColor(if (layout3.isSelected) "#333333" else "#999999"))
            applyShapeState(layout3, layout3.isSelected)

            val layout4 = binding.rlFourthOption as ShapeRelativeLayout
            val tv4 = binding.root.findViewById<AppCompatTextView>(R.id.tv_option4_title)
            tv4.setTextColor(Color.parseColor(if (layout4.isSelected) "#333333" else "#999999"))
            applyShapeState(layout4, layout4.isSelected)
        }
    }


    private  fun applyShapeState(target: ShapeRelativeLayout, selected: Boolean) {
        // 按选中状态切换选项的形状颜色。
        if (selected) {
            // If shapeBuilder is null, the safe-call chain stops and the shape is left as it was;
            // otherwise into(target) applies the new fill and stroke colors.
            target.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F6F9FF"))
                ?.setShapeStrokeColor(Color.parseColor("#759EFF"))?.into(target)

        } else {
            // The unselected state uses the same color for fill and stroke, so the outline blends
            // into the background.
            target.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FAFAFA"))
                ?.setShapeStrokeColor(Color.parseColor("#FAFAFA"))?.into(target)
        }
    }
}
