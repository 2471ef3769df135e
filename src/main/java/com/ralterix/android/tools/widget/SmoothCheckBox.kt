/*
 * Adds a two-argument setChecked to AppCompatCheckBox.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** Round check box of the tool screens; [setChecked] with animate false sets the state without the check animation. */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    fun setChecked(checked: Boolean, animate: Boolean) {
        // Jumping the drawables on both sides of the change makes them skip their transition, so
        // the new state shows at once.
        if (!animate) jumpDrawablesToCurrentState()
        isChecked = checked
        if (!animate) jumpDrawablesToCurrentState()
    }
}
