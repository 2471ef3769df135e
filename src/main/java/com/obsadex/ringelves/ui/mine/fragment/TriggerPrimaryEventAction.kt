/*
 * Each call sets the view model's primaryEvent to true, whatever its current value.
 */
package com.obsadex.ringelves.ui.mine.fragment

internal class TriggerPrimaryEventAction(private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.mViewModel.primaryEvent().setValue(true)
    }
}
