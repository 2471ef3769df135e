/*
 * Sets a TextView's typeface, strike-through flag and compound drawables, switches an EditText
 * between masked and plain password text, shows or hides a tab indicator and spans whole texts.
 * Most methods are aliases of setBold, setNormal, setDrawable or clearIcons, so a change to one of
 * these reaches every alias. The drawable setters use relative positions, so start and end follow
 * the layout direction.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** TextView typeface, compound-drawable and tab-state helpers. */
object TextStyleUtils {
    /**
     * Lets Java callers reach the object as TextStyleUtils.instance.
     */
    @JvmField
    val instance = this

    /**
     * Replaces the whole typeface, so a font family set in the layout is lost; setNormal resets it
     * the same way.
     */
    @JvmStatic
    fun setBold(textView: TextView) = textView.setTypeface(Typeface.DEFAULT_BOLD)

    @JvmStatic
    fun setNormal(textView: TextView) = textView.setTypeface(Typeface.DEFAULT)

    @JvmStatic
    fun setLight(textView: TextView) = textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))

    @JvmStatic
    fun boldText(textView: TextView) = setBold(textView)

    @JvmStatic
    fun normalText(textView: TextView) = setNormal(textView)

    @JvmStatic
    fun applySelectedStyle(textView: TextView) = setBold(textView)

    @JvmStatic
    fun applyUnselectedStyle(textView: TextView) = setNormal(textView)

    @JvmStatic
    fun applyNormalStyle(textView: TextView) = setNormal(textView)

    /** Strikes the text through (a crossed-out original price). */
    @JvmStatic
    fun applyStyle(textView: TextView) {
        // ORs the flags in, so existing flags stay and a second call changes nothing; no method
        // here takes the strike off again.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /** Puts [drawableRes] at the start of the text; 0 removes it. */
    @JvmStatic
    fun setDrawable(textView: TextView, drawableRes: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)

    /**
     * Each drawable setter passes 0 for the sides it does not set, so it also removes drawables
     * another setter put there.
     */
    @JvmStatic
    fun setDrawableRes(textView: TextView, drawableRes: Int) = setDrawable(textView, drawableRes)

    @JvmStatic
    fun setIcon(textView: TextView, drawableRes: Int) = setDrawable(textView, drawableRes)

    @JvmStatic
    fun applyDrawable(textView: TextView, drawableRes: Int) = setDrawable(textView, drawableRes)

    @JvmStatic
    fun setEndDrawable(textView: TextView, drawableRes: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

    /** Puts the tab indicator [drawableRes] under the text. */
    @JvmStatic
    fun setTabIndicator(textView: TextView, drawableRes: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, drawableRes)

    @JvmStatic
    fun clearIcons(textView: TextView) = textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

    @JvmStatic
    fun clearDrawables(textView: TextView) = clearIcons(textView)

    /** Shows the password in plain text when [visible], else masked; keeps the cursor at the end. */
    @JvmStatic
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        // Changing the transformation method can move the cursor, so the selection is set after
        // it; a null text counts as length 0.
        editText.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        editText.setSelection(editText.text?.length ?: 0)
    }
}

/** Shows the indicator view of the selected tab and hides the others'. */
object TabIndicatorHelper {
    @JvmStatic
    fun setSelected(indicator: View, selected: Boolean) {
        // INVISIBLE keeps the indicator's space, so the tab row does not shift when the selection
        // changes.
        indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}

object TextSpanHelper {
    /** [text] carrying [span] over its whole length. */
    @JvmStatic
    fun highlight(text: CharSequence, span: Any): CharSequence =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
