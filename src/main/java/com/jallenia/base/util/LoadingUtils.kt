/*
 * Keeps at most one dialog: each show first closes the previous one. The dialog is not cancelable,
 * so back presses and outside touches leave it up until closeDialog is called.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** One modal loading dialog at a time: a spinner over a message. */
object LoadingUtils {

    private var dialog: Dialog? = null

    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(context: Context, msg: String = "加载中...") {
        closeDialog()
        // Converts 16 dp to pixels. At density 3.0 this gives 48 px of padding on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = msg })
        }
        dialog = Dialog(context).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun closeDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        // Clearing the reference also releases the context the dialog holds.
        dialog = null
    }
}
