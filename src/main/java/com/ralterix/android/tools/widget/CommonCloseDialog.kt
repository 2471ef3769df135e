/*
 * The views are built in code, not inflated. A vertical root holds a header, with the title
 * centred and a × that dismisses, above a frame for the caller's layout. All of this exists from
 * construction, so setContentLayout and setTitleText work before show. onCreate installs the root
 * and applies the stored width.
 */
package com.ralterix.android.tools.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Dialog with a title row and a close button above a content layout the caller sets
 * ([setContentLayout], then [getContentView] to find its views). [themeResId] 0 is the platform's default dialog theme.
 */
class CommonCloseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, 0)

    /** Java's form of the default theme: bit 2 of [mask] takes theme 0. */
    constructor(context: Context, themeResId: Int, mask: Int, marker: Any?) : this(context, if (mask and 2 != 0) 0 else themeResId)

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 17f }
    private val content = FrameLayout(context)
    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val header = FrameLayout(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The title spans the whole header so its
        // text centres across the dialog, and the close mark sits over its end.
        header.addView(titleView, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER))
        header.addView(TextView(context).apply {
            text = "×"
            textSize = 20f
            // setPadding takes pixels, not dp.
            setPadding(24, 0, 24, 0)
            // TextView has no dismiss, so this resolves to the enclosing dialog's dismiss.
            setOnClickListener { dismiss() }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(header, LinearLayout.LayoutParams(-1, -2))
        addView(content, LinearLayout.LayoutParams(-1, -2))
    }
    private var contentView: View? = null
    /**
     * Stored so that a width set before onCreate is still applied there.
     */
    private var dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(root)
        // Applies the stored width, while the height always wraps the content.
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setContentLayout(layoutRes: Int) {
        // Clearing first means a second call replaces the earlier layout instead of stacking under
        // it.
        content.removeAllViews()
        // Passing the frame as parent, without attaching, keeps the layout's own root layout
        // params.
        contentView = LayoutInflater.from(context).inflate(layoutRes, content, false)
        content.addView(contentView)
    }

    fun getContentView(): View? = contentView

    fun setDialogWidth(width: Int) {
        dialogWidth = width
        // This resizes at once if the window exists. The stored value is applied again in
        // onCreate.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }
}
