/*
 * Kotlin extension forms that forward to TextStyleUtils, and one RecyclerView helper.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// Extension and function forms of TextStyleUtils.

fun TextView.setBoldStyle() = TextStyleUtils.setBold(this)

fun TextView.setNormalStyle() = TextStyleUtils.setNormal(this)

fun TextView.bold() = TextStyleUtils.setBold(this)

/**
 * All three drawable extensions put the icon at the start and clear the other three sides.
 */
fun TextView.setDrawableRes(drawableRes: Int) = TextStyleUtils.setDrawable(this, drawableRes)

fun TextView.setLeftDrawable(drawableRes: Int) = TextStyleUtils.setDrawable(this, drawableRes)

fun TextView.setStartDrawable(drawableRes: Int) = TextStyleUtils.setDrawable(this, drawableRes)

/** Takes the item decorations off the list, so the caller's own come alone. */
fun RecyclerView.applyDefaultStyle() {
    // Removing at index 0 until the count is zero takes off every decoration, whatever their
    // number.
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}
