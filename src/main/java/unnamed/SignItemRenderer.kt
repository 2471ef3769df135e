/*
 * An extension point with no logic of its own; only Default is implemented here.
 */
package unnamed

import android.view.View

/**
 * Lets an app give the red packet screen its own layout ([getLayoutRes], null for the screen's own) and draw each
 * day cell after the screen has ([drawItem]: day 1..7, whether it is today, whether it is signed).
 * [Default] keeps the screen's layout and cells as the screen draws them.
 */
interface SignItemRenderer {
    fun getLayoutRes(): Int?

    fun drawItem(root: View, indexDate: Int, isToday: Boolean, isSign: Boolean)

    /**
     * Default is a stateless singleton that returns null and draws nothing, so passing it leaves
     * the screen exactly as drawn.
     */
    object Default : SignItemRenderer {
        override fun getLayoutRes(): Int? = null

        override fun drawItem(root: View, indexDate: Int, isToday: Boolean, isSign: Boolean) {
        }
    }
}
