/*
 * Only a true confirmation calls registerTourist, with a LogoutToastAction as its callback; false
 * does nothing.
 */
package com.obsadex.ringelves.ui.mine.fragment

internal class LogoutConfirmAction(private val fragment: MineFragment) : (Boolean) -> Unit {
    override operator fun invoke(z: Boolean) {
        if (z) {
            fragment.mViewModel.registerTourist(LogoutToastAction(fragment))
        }
    }
}
