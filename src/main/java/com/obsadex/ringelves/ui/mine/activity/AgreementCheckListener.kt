/*
 * Reacts to the agreement checkbox: a checked state marks agreementCheck selected and refreshes
 * the pay button.
 */
package com.obsadex.ringelves.ui.mine.activity

class AgreementCheckListener(
    private val activity: VipActivity
) : (Boolean) -> Unit {

    fun onCheckChanged(isChecked: Boolean) {
        // An unchecked value does nothing, so this listener never clears the selected state.
        if (isChecked) {
            activity.binding.agreementCheck.isSelected = true
            activity.refreshPayButton()
        }
    }

    override fun invoke(isChecked: Boolean) {
        onCheckChanged(isChecked)
    }
}
