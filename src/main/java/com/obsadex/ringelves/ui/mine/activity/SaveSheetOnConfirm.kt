/*
 * On a true confirmation, reloads the sheet's rings through the activity's view model. False is
 * ignored.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class SaveSheetOnConfirm(
    private val activity: SongSheetActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (!value) return
        activity.mViewModel.loadSheetRings()
    }
}
