/*
 * Sets only a size of 12 with the flag true, leaving colour, margin and orientation unset.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration

internal object SpacingDecorationConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        with(divider) {
            setSize(12, true)
        }
    }
}
