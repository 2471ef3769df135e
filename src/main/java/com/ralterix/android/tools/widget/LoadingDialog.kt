/*
 * The content is a bare ProgressBar set in onCreate. Because it is not cancelable, the back key
 * and outside taps leave it open until code dismisses it.
 */
package com.ralterix.android.tools.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** Modal spinner shown while a tool screen works (e.g. an image download); [dismiss] closes it. */
class LoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
