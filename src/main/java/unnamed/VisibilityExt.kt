/*
 * Exposes ViewVisibility's setters as View extensions and as top-level functions; the extensions
 * need a non-null receiver, while the two top-level forms accept null.
 */
package unnamed

import android.view.View

// Extension and function forms of ViewVisibility.

fun View.visible() = ViewVisibility.visible(this)

fun View.gone() = ViewVisibility.gone(this)

fun View.invisible() = ViewVisibility.invisible(this)

fun View.show() = ViewVisibility.visible(this)

fun View.hide() = ViewVisibility.gone(this)

fun appGoneViewGroup(view: View?) = ViewVisibility.gone(view)

fun appVisibleViewGroup(view: View?) = ViewVisibility.visible(view)
