/*
 * Callback that shows a SetTimerDialog on the host activity's fragment manager, tagged with that
 * dialog's simple class name.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog

internal class ShowTimerDialogAction(private val activity: PlayMusicActivity) : Function0<Unit> {
    override fun invoke() {
        SetTimerDialog().show(
            activity.requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }
}
