/*
 * Three top-level names for the same dp-to-pixel conversion, each passing straight to
 * DensityUtils.dpToPx.
 */
package unnamed

// Function forms of the dp helpers in DensityUtils.

fun dp(dp: Int): Int = DensityUtils.dpToPx(dp)

fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)

fun dp2px(dp: Int): Int = DensityUtils.dpToPx(dp)
