/*
 * A Dialog that records the view it shows, whichever setContentView overload set it, and adjusts
 * its window's animation, gravity and width; each window call does nothing while the dialog has no
 * window.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Dialog that keeps its content view and lets a subclass place and size its window. */
open class CustomBaseDialog(context: Context, themeId: Int) : Dialog(context, themeId) {

    /**
     * Null until a setContentView call, and only this class sets it.
     */
    var contentView: View? = null
        private set

    override fun setContentView(layoutResID: Int) {
        // Inflates with no parent and goes through the View overload, so contentView is recorded
        // for layouts too.
        setContentView(LayoutInflater.from(context).inflate(layoutResID, null))
    }

    override fun setContentView(view: View) {
        contentView = view
        super.setContentView(view)
    }

    /** Gives the window the animation style [style]; 0 leaves the theme's own. */
    fun applyStyle(style: Int) {
        if (style != 0) window?.setWindowAnimations(style)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setWidth(width: Int) {
        window?.let { it.attributes = it.attributes.apply { this.width = width } }
    }
}
