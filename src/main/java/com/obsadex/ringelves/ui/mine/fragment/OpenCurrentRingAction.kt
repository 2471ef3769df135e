/*
 * Starts CurrentRingActivity with an explicit Intent built from the fragment's context.
 * requireContext throws if the fragment is not attached when this runs.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity

internal class OpenCurrentRingAction(private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                CurrentRingActivity::class.java
            )
        )
    }
}
