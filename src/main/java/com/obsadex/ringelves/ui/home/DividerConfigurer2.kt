/*
 * Applies the same settings as DividerConfigurer: spacing 10 with the flag set to true, then grid
 * style; a null decoration throws, and the shared instance holds no state.
 */
package com.obsadex.ringelves.ui.home

import com.obsadex.ringelves.extension.DefaultDecoration
import kotlin.jvm.internal.Lambda
import com.drake.brv.annotaion.DividerOrientation

// 网格分隔线，间距 10
internal class DividerConfigurer2() : Lambda<Unit>(1), Function1<DefaultDecoration?, Unit> {
    override fun invoke(divider: DefaultDecoration?) {
        divider!!.setSpacing(10, true)
        divider.setStyle(DividerOrientation.GRID)
    }

    companion object {
        val `instance`: DividerConfigurer2 = DividerConfigurer2()
    }
}
