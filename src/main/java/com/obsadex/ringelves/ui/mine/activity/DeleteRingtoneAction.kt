/*
 * Callback that removes the captured ringtone from the sheet through the activity's view model,
 * using its id.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

internal class DeleteRingtoneAction(
    private val activity: SongSheetActivity,
    private val bean: RingtoneBean,
) : Function0<Unit> {
    override fun invoke() {
        activity.mViewModel.removeRingFromSheet(bean.id)
    }
}
