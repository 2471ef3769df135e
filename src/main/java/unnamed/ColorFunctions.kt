/*
 * Top-level functions that all end in ColorUtils.parseColor or ColorUtils.getColor.
 */
package unnamed

// Function forms of the colour helpers in ColorUtils.

fun parseColor(hex: String?): Int = ColorUtils.parseColor(hex, 0)

/**
 * Only this form lets the caller choose the fallback. The others return 0 for null, blank or
 * malformed text, which looks the same as a parsed "#00000000".
 */
fun parseColorOrDefault(hex: String?, defaultColor: Int = 0): Int = ColorUtils.parseColor(hex, defaultColor)

fun hexColor(hex: String?): Int = ColorUtils.parseColor(hex, 0)

fun parseHexColor(hex: String?): Int = ColorUtils.parseColor(hex, 0)

fun colorFromHex(hex: String?): Int = ColorUtils.parseColor(hex, 0)

fun colorFromRes(colorRes: Int): Int = ColorUtils.getColor(colorRes)

fun colorRes(colorRes: Int): Int = ColorUtils.getColor(colorRes)

fun getColorRes(colorRes: Int): Int = ColorUtils.getColor(colorRes)

fun resColor(colorRes: Int): Int = ColorUtils.getColor(colorRes)
