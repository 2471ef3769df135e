/*
 * Callback that shows the bottom-sheet timer dialog, tagged with SetTimerDialog's simple class
 * name, so both timer dialogs use the same fragment tag.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog

internal class ShowTimerSheetAction(private val activity: PlayMusicActivity) : Function0<Unit> {
    override fun invoke() {
        BottomSetTimerDialog().show(
            activity.requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }
}
