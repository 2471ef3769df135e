/*
 * Configures grid spacing with a size of 15, the flag true and grid orientation. Unlike the list
 * dividers, it sets no colour.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object GridDecorationConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        with(divider) {
            setSize(15, true)
            setOrientation(DividerOrientation.GRID)
        }
    }
}
