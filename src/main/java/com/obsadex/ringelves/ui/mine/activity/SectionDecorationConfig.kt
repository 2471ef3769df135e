/*
 * Configures a light grey divider of size 1 with margin values of 12 and 12, without setting an
 * orientation.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration

internal object SectionDecorationConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        with(divider) {
            setSize(1, true)
            setColor("#EAEAEA")
            setMargin(12, 12)
        }
    }
}
