/*
 * When invoked, it only removes the captured ringtone from the sheet by id, the same as
 * DeleteRingtoneAction.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

internal class MoveRingtoneAction(
    private val activity: SongSheetActivity,
    private val bean: RingtoneBean,
) : Function0<Unit> {
    override fun invoke() {
        activity.mViewModel.removeRingFromSheet(bean.id)
    }
}
