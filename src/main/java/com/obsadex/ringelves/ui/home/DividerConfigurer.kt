/*
 * Configures the DefaultDecoration passed in with spacing 10 (flag true) and grid style; callers
 * reuse the single stateless instance, and a null decoration throws.
 */
package com.obsadex.ringelves.ui.home

import com.obsadex.ringelves.extension.DefaultDecoration
import kotlin.jvm.internal.Lambda
import com.drake.brv.annotaion.DividerOrientation

// 网格分隔线，间距 10
internal class DividerConfigurer() : Lambda<Unit>(1), Function1<DefaultDecoration?, Unit> {
    override fun invoke(divider: DefaultDecoration?) {
        divider!!.setSpacing(10, true)
        divider.setStyle(DividerOrientation.GRID)
    }

    companion object {
        val `instance`: DividerConfigurer = DividerConfigurer()
    }
}
