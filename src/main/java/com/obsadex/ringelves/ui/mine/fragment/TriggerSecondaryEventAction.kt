/*
 * Each call sets the view model's secondaryEvent to true, whatever its current value.
 */
package com.obsadex.ringelves.ui.mine.fragment

internal class TriggerSecondaryEventAction(private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.mViewModel.secondaryEvent().setValue(true)
    }
}
