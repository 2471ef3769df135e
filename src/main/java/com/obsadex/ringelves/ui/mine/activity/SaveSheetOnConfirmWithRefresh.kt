/*
 * Reloads the sheet's rings through the activity's view model, but only after a true confirmation.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class SaveSheetOnConfirmWithRefresh(
    private val activity: SongSheetActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (!value) return
        activity.mViewModel.loadSheetRings()
    }
}
