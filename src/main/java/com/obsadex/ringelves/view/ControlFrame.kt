/*
 * Keeps the frame's visibility in step with its first child, once after inflation and again on
 * each later change of that child. After the frame sizes itself, it measures that child to the
 * frame's full size.
 */
package com.obsadex.ringelves.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * An image control (its first child) with its word laid over it: the word is not clickable, so a tap
 * reaches the control. The frame shows and hides with the control.
 */
class ControlFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs at least one child; a control inflated as gone hides the frame from the start.
        visibility = getChildAt(0).visibility
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The control fills the frame, which its word sizes: FrameLayout measures a lone match_parent
        // child against the room it is offered, not against the frame's own size.
        getChildAt(0).measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onChildVisibilityChanged(child: View, oldVisibility: Int, newVisibility: Int) {
        super.onChildVisibilityChanged(child, oldVisibility, newVisibility)
        // Changes to the word or to any other child are ignored.
        if (child === getChildAt(0)) visibility = newVisibility
    }
}
