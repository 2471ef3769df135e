/*
 * Checks the whole text an edit would produce; returning null keeps the edit, and an empty string
 * drops it.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only when the resulting text is a number from [min] to [max] (or empty), or, when [min] is above zero, a non-negative number below [min] that may still be a partial entry. */
class RangeInputFilter(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toFloatOrNull() ?: return ""
        // With min 10 and max 100, typing 5 passes as a possible start of 50, while 150 is
        // dropped.
        return if (value in min..max || (min > 0f && value in 0f..min)) null else ""
    }
}
