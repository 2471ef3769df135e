/*
 * Four receiver-style names for one dp-to-pixel conversion: 16.dp, 16.dp(), 16.dpToPx() and
 * 16.dp2px() all return the same value.
 */
package unnamed

// Extension forms of the dp helpers in DensityUtils.

val Int.dp: Int
    get() = DensityUtils.dpToPx(this)

fun Int.dp(): Int = DensityUtils.dpToPx(this)

fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)

fun Int.dp2px(): Int = DensityUtils.dpToPx(this)
