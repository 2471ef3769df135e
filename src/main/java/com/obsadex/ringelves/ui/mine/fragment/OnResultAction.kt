/*
 * Only a true result reaches the view model's onConfirmed; false is ignored.
 */
package com.obsadex.ringelves.ui.mine.fragment

internal class OnResultAction(private val fragment: MineFragment) : (Boolean) -> Unit {
    override operator fun invoke(z: Boolean) {
        if (z) {
            fragment.mViewModel.onConfirmed()
        }
    }
}
