/*
 * Lenient string-to-number parsing, plus a check for strings that only look empty.
 */
package unnamed

import java.math.BigDecimal

/** String to number without throwing: null (or 0 for [parseInt]) on bad input. */
object NumberUtils {
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

    @JvmStatic
    fun toInt(text: String?): Int? = parseIntOrNull(text)

    /**
     * Because every failure becomes 0, a real "0" cannot be told apart from bad input.
     */
    @JvmStatic
    fun parseInt(text: String?): Int = parseIntOrNull(text) ?: 0

    /** True for null, "" and "null". */
    @JvmStatic
    fun isEmptyStr(text: String?): Boolean = text.isNullOrEmpty() || text == "null"
}

fun String.parseIntOrNull(): Int? = NumberUtils.parseIntOrNull(this)

/**
 * Example: " 1.50 " gives 1.50 with its scale kept; non-numeric text gives null.
 */
fun String.toDecimalOrNull(): BigDecimal? = trim().toBigDecimalOrNull()
