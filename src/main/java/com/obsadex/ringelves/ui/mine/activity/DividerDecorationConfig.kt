/*
 * Configures a list divider as a light grey horizontal line of size 1.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object DividerDecorationConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        with(divider) {
            // These are the same size and colour as SectionDecorationConfig, but with no margin
            // and an explicit horizontal orientation.
            setSize(1, true)
            setColor("#EAEAEA")
            setOrientation(DividerOrientation.HORIZONTAL)
        }
    }
}
