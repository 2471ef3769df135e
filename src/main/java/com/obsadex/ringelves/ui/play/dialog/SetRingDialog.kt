/*
 * Shows a centered dialog with four ring options and reports the chosen one to a
 * RingSelectListener as a position from 1 to 4. onCreateView inflates the binding and wires each
 * option row, the confirm and close buttons and an optional extra close view. Tapping an option
 * toggles its checkbox, restyles the labels through applyTextColors and unchecks the other
 * options. Depending on AdStateChecks flags, it then either calls confirmSelection at once or
 * waits for the confirm button. confirmSelection reads the checkboxes in order 1 to 4, notifies
 * the listener and dismisses. onDestroyView then calls the listener's dismiss.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.obsadex.ringelves.App
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentDialogSetRingBinding
import unnamed.AdStateChecks
import unnamed.DensityUtils
import unnamed.TextStyleUtils
import unnamed.ViewVisibility

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor the
 * framework can use when it re-creates the fragment. In that case sureListener is null, which
 * onCreateView handles by closing the dialog.
 */
class SetRingDialog(private val sureListener: RingSelectListener? = null) :
    DialogFragment() {

    /**
     * Assigned only in onCreateView, and only when a listener exists. applyTextColors,
     * confirmSelection and the click handlers read it, so they must not run before the view has
     * been created.
     */
    private lateinit var binding: FragmentDialogSetRingBinding

    /**
     * The style is picked on each call from AdStateChecks.isAltTheme, so both the dialog window
     * and the inflated views follow the current flag.
     */
    override fun getTheme(): Int {
        return if (AdStateChecks.isAltTheme()) {
            R.style.SetRingDialogAlt
        } else {
            R.style.SetRingDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The width and height are applied in onDialogShown, once the dialog is actually showing,
        // rather than here during creation.
        dialog.setOnShowListener {
            onDialogShown(dialog, it)
        }

        // dialog.window can be null, so gravity is set only when a window exists.
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        return dialog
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
        // The binding is inflated without a parent container. The root view returned below becomes
        // the dialog's content.
        binding = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext()))

        // Each option handler gets the binding and this dialog explicitly, so the shared logic in
        // the four handlers works on the same instance.
        binding.rlFirstOption.setOnClickListener { onFirstOptionClick(binding,this,it) }

        // Hides the first option when black ads are shown
        if (AdStateChecks.isBlackAdRestricted() &&
            App.getInstance().isShowBlackAd()
        ) {
            binding.rlFirstOption.visibility = View.GONE
            // With the first row gone, the notification row becomes the top row and gets a 16 dp
            // top margin. The else branch resets the margin to 0, so the result is the same
            // whichever state the params held before.
            val layoutParams = binding.rlNotification.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DensityUtils.dpToPx(16)
            binding.rlNotification.layoutParams = layoutParams

        } else {
            binding.rlFirstOption.visibility = View.VISIBLE
            val layoutParams = binding.rlNotification.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            binding.rlNotification.layoutParams = layoutParams
        }

        // The notification row acts as option 2. Its position and checkbox map to
        // onRingSelected(2).
        binding.rlNotification.setOnClickListener { onSecondOptionClick(binding,this,it) }

        binding.rlThirdOption.setOnClickListener { onThirdOptionClick(binding,this,it) }
        binding.rlFourthOption.setOnClickListener { onFourthOptionClick(binding,this,it) }

        // Whether the ad image shows is decided entirely by ViewVisibility.
        ViewVisibility.updateAdVisibility(binding.ivAd)

        // Confirm reports the checked option, if there is one. Close only dismisses, so
        // onRingSelected is not called.
        binding.btnConfirm.setOnClickListener { onConfirmClick(this,it) }
        binding.btnClose.setOnClickListener { onCloseClick(this,it) }

        if (AdStateChecks.isRedAccentStyle()) {
            // This view appears only in the red accent style. It is looked up by id with
            // null-tolerant calls, so a layout without extraClose is skipped without error.
            binding.root?.findViewById<View>(R.id.extraClose)?.visibility = View.VISIBLE
            binding.root?.findViewById<View>(R.id.extraClose)?.setOnClickListener { onExtraCloseClick(this,it) }
        }

        return binding.root
    }

    /**
     * Works in two passes. The first resets all four labels to the current style's unselected
     * look. The second highlights the label at position. Example: in the gray style with position
     * 3, all four labels get the gray value and then tvFirstOption, tvNotification and
     * tvFourthOption keep it while tvThirdOption is switched to the highlight color. A position
     * outside 1 to 4 only performs the reset. If no style flag is set, neither pass changes
     * anything.
     */
    private fun applyTextColors(position:Int) {
        val tvAd1 = binding.root.findViewById<TextView>(R.id.tvFirstOption)
        val tvAd2 = binding.root.findViewById<TextView>(R.id.tvNotification)
        val tvAd3 = binding.root.findViewById<TextView>(R.id.tvThirdOption)
        val tvAd4 = binding.root.findViewById<TextView>(R.id.tvFourthOption)

        when {
            AdStateChecks.isGrayTextStyle() -> {
                tvAd1.setTextColor(Color.parseColor("#999999"))
                tvAd2.setTextColor(Color.parseColor("#999999"))
                tvAd3.setTextColor(Color.parseColor("#999999"))
                tvAd4.setTextColor(Color.parseColor("#999999"))
            }
            AdStateChecks.isDarkTextStyle() -> {
                tvAd1.setTextColor(Color.parseColor("#3D3D3D"))
                tvAd2.setTextColor(Color.parseColor("#3D3D3D"))
                tvAd3.setTextColor(Color.parseColor("#3D3D3D"))
                tvAd4.setTextColor(Color.parseColor("#3D3D3D"))
            }
            // Selector styles show state through isSelected and TextStyleUtils rather than a fixed
            // color. The flag is cleared before the unselected style is applied, so a label
            // selected earlier does not keep its highlight.
            AdStateChecks.isSelectorStyle() || AdStateChecks.isSecondarySelectorStyle()  -> {

                tvAd1.isSelected=false
                tvAd2.isSelected=false
                tvAd3.isSelected=false
                tvAd4.isSelected=false
                TextStyleUtils.applyUnselectedStyle(tvAd1)
                TextStyleUtils.applyUnselectedStyle(tvAd2)
                TextStyleUtils.applyUnselectedStyle(tvAd3)
                TextStyleUtils.applyUnselectedStyle(tvAd4)
            }
            AdStateChecks.isRedAccentStyle() -> {
                tvAd1.setTextColor(Color.parseColor("#828282"))
                tvAd2.setTextColor(Color.parseColor("#828282"))
                tvAd3.setTextColor(Color.parseColor("#828282"))
                tvAd4.setTextColor(Color.parseColor("#828282"))
            }
            AdStateChecks.isPinkAccentStyle() -> {
                tvAd1.setTextColor(Color.parseColor("#FFFFFF"))
                tvAd2.setTextColor(Color.parseColor("#FFFFFF"))
                tvAd3.setTextColor(Color.parseColor("#FFFFFF"))
                tvAd4.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

        // Branch order matters: gray or dark is tested first, then the two selector styles, then
        // red and pink accents. When several flags are true, the first matching group decides the
        // highlight, just as the first matching branch decided the reset above.
        when (position) {
            1 -> {
                if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle()) {
                    tvAd1.setTextColor(Color.parseColor("#ffffff"))
                } else if (AdStateChecks.isSelectorStyle() || AdStateChecks.isSecondarySelectorStyle()) {
                    tvAd1.isSelected=true
                    TextStyleUtils.applySelectedStyle(tvAd1)
                } else {
                    when {
                        AdStateChecks.isRedAccentStyle() -> {
                            tvAd1.setTextColor(Color.parseColor("#FE3A3B"))
                        }
                        AdStateChecks.isPinkAccentStyle() -> {
                            tvAd1.setTextColor(Color.parseColor("#F62C6E"))
                        }
                    }
                }
            }
            2 -> {
                if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle()) {
                    tvAd2.setTextColor(Color.parseColor("#ffffff"))
                } else if (AdStateChecks.isSelectorStyle() || AdStateChecks.isSecondarySelectorStyle()) {
                    tvAd2.isSelected=true
                    TextStyleUtils.applySelectedStyle(tvAd2)
                } else {
                    when {
                        AdStateChecks.isRedAccentStyle() -> {
                            tvAd2.setTextColor(Color.parseColor("#FE3A3B"))
                        }
                        AdStateChecks.isPinkAccentStyle() -> {
                            tvAd2.setTextColor(Color.parseColor("#F62C6E"))
                        }
                    }
                }
            }
            3 -> {
                if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle()) {
                    tvAd3.setTextColor(Color.parseColor("#ffffff"))
                } else if (AdStateChecks.isSelectorStyle() || AdStateChecks.isSecondarySelectorStyle()) {
                    tvAd3.isSelected=true
                    TextStyleUtils.applySelectedStyle(tvAd3)
                } else {
                    when {
                        AdStateChecks.isRedAccentStyle() -> {
                            tvAd3.setTextColor(Color.parseColor("#FE3A3B"))
                        }
                        AdStateChecks.isPinkAccentStyle() -> {
                            tvAd3.setTextColor(Color.parseColor("#F62C6E"))
                        }
                    }
                }
            }
            4 -> {
                if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle()) {
                    tvAd4.setTextColor(Color.parseColor("#ffffff"))
                } else if (AdStateChecks.isSelectorStyle() || AdStateChecks.isSecondarySelectorStyle()) {
                    tvAd4.isSelected=true
                    TextStyleUtils.applySelectedStyle(tvAd4)
                } else {
                    when {
                        AdStateChecks.isRedAccentStyle() -> {
                            tvAd4.setTextColor(Color.parseColor("#FE3A3B"))
                        }
                        AdStateChecks.isPinkAccentStyle() -> {
                            tvAd4.setTextColor(Color.parseColor("#F62C6E"))
                        }
                    }
                }
            }
        }
    }

    /**
     * The first checked box in the order 1, 2, 3, 4 wins. For example, if only cbThirdOption is
     * checked, the listener gets onRingSelected(3) and the dialog is dismissed. If nothing is
     * checked, neither the listener nor dismiss is called here.
     */
    private fun confirmSelection() {
        val cbShows1 = binding.cbFirstOption.isChecked
        val cbShows2 = binding.cbNotification.isChecked
        val cbShows3 = binding.cbThirdOption.isChecked
        val cbShows4 = binding.cbFourthOption.isChecked

        if (cbShows1) {
            sureListener?.onRingSelected(1)
            dismiss()
        } else if (cbShows2) {
            sureListener?.onRingSelected(2)
            dismiss()
        } else if (cbShows3) {
            sureListener?.onRingSelected(3)
            dismiss()
        } else if (cbShows4) {
            sureListener?.onRingSelected(4)
            dismiss()
        }
    }

    /**
     * Makes the window span the full screen width while its height wraps the content. The
     * DialogInterface argument is not read.
     */
    private fun onDialogShown(dialog: Dialog, di: DialogInterface) {
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * In every styled mode the row is forced to selected and the labels are restyled around
     * position 1. Otherwise the row's selected state simply toggles along with the checkbox.
     */
    private fun onFirstOptionClick(
        binding: FragmentDialogSetRingBinding,
        dialog: SetRingDialog,
        v: View
    ) {
        val cbShow1 = binding.cbFirstOption
        val rb1 = binding.rlFirstOption
        // Toggling means a second tap on an already checked option unchecks it. An immediate
        // confirmSelection then finds no box checked and leaves the dialog open.
        cbShow1.isChecked = !cbShow1.isChecked
        if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle() ||
            AdStateChecks.isSelectorStyle() ||
            AdStateChecks.isRedAccentStyle() ||
            AdStateChecks.isSecondarySelectorStyle() ||
            AdStateChecks.isPinkAccentStyle()) {
            dialog.applyTextColors(1)
            rb1.isSelected=true
        } else {
            rb1.isSelected=!rb1.isSelected
        }
        // The others are cleared only when this box ended up checked. Unchecking it leaves every
        // box unchecked, because the other boxes were already cleared when this one was checked.
        if (binding.cbFirstOption.isChecked) {
            binding.rlNotification.isSelected=false
            binding.rlThirdOption.isSelected=false
            binding.rlFourthOption.isSelected=false
            // 确保只选中一个
            binding.cbNotification.isChecked=false
            binding.cbFourthOption.isChecked=false
            binding.cbThirdOption.isChecked=false
        }
        // The empty branch means the choice waits for btnConfirm. In every other case the tap
        // confirms immediately, which also dismisses the dialog when a box is checked.
        if (AdStateChecks.isSelectorStyle() || AdStateChecks.usesConfirmButton() ||
            AdStateChecks.hasManualConfirm() ||
            AdStateChecks.requiresConfirmTap() ||
            AdStateChecks.skipsAutoConfirm() ||
            AdStateChecks.isPinkAccentStyle()) {

        } else {
            dialog.confirmSelection()
        }
    }

    /**
     * Same flow as onFirstOptionClick, but for the notification row. It restyles around position 2
     * and, when checked, clears options 1, 3 and 4.
     */
    private fun onSecondOptionClick(
        binding: FragmentDialogSetRingBinding,
        dialog: SetRingDialog,
        v: View
    ) {
        val cbShow2 = binding.cbNotification
        val rb2 = binding.rlNotification
        cbShow2.isChecked = !cbShow2.isChecked
        if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle() ||
            AdStateChecks.isSelectorStyle() ||
            AdStateChecks.isRedAccentStyle() ||
            AdStateChecks.isSecondarySelectorStyle() ||
            AdStateChecks.isPinkAccentStyle()) {
            dialog.applyTextColors(2)
            rb2.isSelected=true
        } else {
            rb2.isSelected=!rb2.isSelected
        }
        if (binding.cbNotification.isChecked) {
            binding.rlFirstOption.isSelected=false
            binding.rlThirdOption.isSelected=false
            binding.rlFourthOption.isSelected=false
            // 确保只选中一个
            binding.cbFirstOption.isChecked=false
            binding.cbFourthOption.isChecked=false
            binding.cbThirdOption.isChecked=false
        }
        if (AdStateChecks.isSelectorStyle() || AdStateChecks.usesConfirmButton() ||
            AdStateChecks.hasManualConfirm() ||
            AdStateChecks.requiresConfirmTap() ||
            AdStateChecks.skipsAutoConfirm() ||
            AdStateChecks.isPinkAccentStyle()) {

        } else {
            dialog.confirmSelection()
        }
    }

    /**
     * Same flow for option 3. It restyles around position 3 and, when checked, clears options 1, 2
     * and 4.
     */
    private fun onThirdOptionClick(
        binding: FragmentDialogSetRingBinding,
        dialog: SetRingDialog,
        v: View
    ) {
        val cbShow3 = binding.cbThirdOption
        val rb3 = binding.rlThirdOption
        cbShow3.isChecked = !cbShow3.isChecked
        if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle() ||
            AdStateChecks.isSelectorStyle() ||
            AdStateChecks.isRedAccentStyle() ||
            AdStateChecks.isSecondarySelectorStyle() ||
            AdStateChecks.isPinkAccentStyle()) {
            dialog.applyTextColors(3)
            rb3.isSelected=true
        } else {
            rb3.isSelected=!rb3.isSelected
        }
        if (binding.cbThirdOption.isChecked) {
            binding.rlFirstOption.isSelected=false
            binding.rlNotification.isSelected=false
            binding.rlFourthOption.isSelected=false
            // 确保只选中一个
            binding.cbFirstOption.isChecked=false
            binding.cbFourthOption.isChecked=false
            binding.cbNotification.isChecked=false
        }
        if (AdStateChecks.isSelectorStyle() || AdStateChecks.usesConfirmButton() ||
            AdStateChecks.hasManualConfirm() ||
            AdStateChecks.requiresConfirmTap() ||
            AdStateChecks.skipsAutoConfirm() ||
            AdStateChecks.isPinkAccentStyle()) {

        } else {
            dialog.confirmSelection()
        }
    }

    /**
     * Same flow for option 4. It restyles around position 4 and, when checked, clears options 1, 2
     * and 3.
     */
    private fun onFourthOptionClick(
        binding: FragmentDialogSetRingBinding,
        dialog: SetRingDialog,
        v: View
    ) {
        val cbShow4 = binding.cbFourthOption
        val rb4 = binding.rlFourthOption
        cbShow4.isChecked = !cbShow4.isChecked
        if (AdStateChecks.isGrayTextStyle() || AdStateChecks.isDarkTextStyle() ||
            AdStateChecks.isSelectorStyle() ||
            AdStateChecks.isRedAccentStyle() ||
            AdStateChecks.isSecondarySelectorStyle() ||
            AdStateChecks.isPinkAccentStyle()) {
            dialog.applyTextColors(4)
            rb4.isSelected=true
        } else {
            rb4.isSelected = !rb4.isSelected
        }
        if (binding.cbFourthOption.isChecked) {
            binding.rlFirstOption.isSelected = false
            binding.rlNotification.isSelected = false
            binding.rlThirdOption.isSelected = false
            // 确保只选中一个
            binding.cbFirstOption.isChecked=false
            binding.cbThirdOption.isChecked=false
            binding.cbNotification.isChecked=false
        }
        if (AdStateChecks.isSelectorStyle() || AdStateChecks.usesConfirmButton() ||
            AdStateChecks.hasManualConfirm() ||
            AdStateChecks.requiresConfirmTap() ||
            AdStateChecks.skipsAutoConfirm() ||
            AdStateChecks.isPinkAccentStyle()) {

        } else {
            dialog.confirmSelection()
        }
    }

    /**
     * confirmSelection already dismisses when a box is checked. The extra dismiss closes the
     * dialog even when nothing is checked, in which case no position is reported.
     */
    private fun onConfirmClick(dialog: SetRingDialog, it: View) {
        dialog.confirmSelection()
        dialog.dismiss()
    }

    /**
     * Closing does not call onRingSelected. The listener still hears about it through dismiss in
     * onDestroyView.
     */
    private fun onCloseClick(dialog: SetRingDialog, it: View) {
        dialog.dismiss()
    }

    private fun onExtraCloseClick(dialog:SetRingDialog,it: View) {
        dialog.dismiss()
    }
    /**
     * The listener's dismiss runs on every view teardown, whether the dialog was confirmed, closed
     * or dismissed by the framework. It runs before the base class tears the view down.
     */
    override fun onDestroyView() {
        sureListener?.dismiss()
        super.onDestroyView()
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe fields through reflection, the way
     * the base show does, and then adds the fragment with commitAllowingStateLoss. Showing after
     * the host's state has been saved therefore does not throw the IllegalStateException that
     * commit raises. If the fields cannot be found, the stack trace is printed and the transaction
     * still proceeds.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dismissed: DialogFragment = this
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[dismissed] = false
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[dismissed] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * onRingSelected receives 1 to 4, matching the first, notification, third and fourth options
     * in that order. dismiss is called from onDestroyView each time the dialog's view is
     * destroyed.
     */
    interface RingSelectListener {
        fun onRingSelected(position: Int)
        fun dismiss()
    }
}
