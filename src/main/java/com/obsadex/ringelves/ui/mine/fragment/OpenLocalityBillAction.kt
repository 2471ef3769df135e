/*
 * Opens LocalityBillActivity through its start helper with the host activity; requireActivity
 * throws if the fragment is detached.
 */
package com.obsadex.ringelves.ui.mine.fragment

import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity

internal class OpenLocalityBillAction(private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        LocalityBillActivity.start(fragment.requireActivity())
    }
}
