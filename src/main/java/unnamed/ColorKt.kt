/*
 * These are extensions on a nullable String, so a null receiver still reaches
 * ColorUtils.parseColor and gets the default.
 */
package unnamed

// Kotlin forms of the colour helpers in ColorUtils: hex string to colour int (0 or the given
// default for "" and bad input; toColor's default is a readable grey), colour resource to colour int.

fun String?.parseColor(defaultColor: Int = 0): Int = ColorUtils.parseColor(this, defaultColor)

fun String?.parseColorInt(defaultColor: Int = 0): Int = ColorUtils.parseColor(this, defaultColor)

fun String?.parseColorStr(defaultColor: Int = 0): Int = ColorUtils.parseColor(this, defaultColor)

fun String?.swapColor(defaultColor: Int = 0): Int = ColorUtils.parseColor(this, defaultColor)

/**
 * "#GG0000".toColor() fails to parse and gives the grey default, as do null and blank text. Only
 * toColor has a nonzero default.
 */
fun String?.toColor(defaultColor: Int = 0xFF666666.toInt()): Int = ColorUtils.parseColor(this, defaultColor)

fun String?.parseHex(defaultColor: Int = 0): Int = ColorUtils.parseColor(this, defaultColor)

/** Colour resource id to colour int. */
fun Int.colorRes(): Int = ColorUtils.getColor(this)
