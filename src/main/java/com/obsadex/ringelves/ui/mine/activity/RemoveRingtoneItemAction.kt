/*
 * Removes the captured ringtone's id from the current sheet through the activity's view model,
 * exactly as RemoveRingtoneAction does.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

internal class RemoveRingtoneItemAction(
    private val activity: SongSheetActivity,
    private val bean: RingtoneBean,
) : Function0<Unit> {
    override fun invoke() {
        activity.mViewModel.removeRingFromSheet(bean.id)
    }
}
