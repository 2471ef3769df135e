/*
 * Top-level forms of TextStyleUtils calls that take the view as an argument.
 */
package unnamed

import android.view.View
import android.widget.TextView

// Function forms of TextStyleUtils.

fun setBoldStyle(textView: TextView) = TextStyleUtils.setBold(textView)

fun setLightStyle(textView: TextView) = TextStyleUtils.setLight(textView)

fun clearStyle(textView: TextView) = TextStyleUtils.setNormal(textView)

fun applyBoldStyle(textView: TextView) = TextStyleUtils.setBold(textView)

/**
 * Replaces the whole background; 0 removes it.
 */
fun setShapeBackground(view: View, drawableRes: Int) = view.setBackgroundResource(drawableRes)
