/*
 * Sets up the divider for Birch's more-sheet grid: size 15 with the flag set, in grid orientation
 * so dividers fall between rows and columns.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object GridDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDivider(15, true)
        decoration.setOrientation(DividerOrientation.GRID)
    }
}
