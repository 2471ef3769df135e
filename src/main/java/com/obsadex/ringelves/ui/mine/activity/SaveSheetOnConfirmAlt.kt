/*
 * When the flag is true, asks the activity's view model to reload the sheet's rings. Otherwise it
 * returns.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class SaveSheetOnConfirmAlt(
    private val activity: SongSheetActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (!value) return
        activity.mViewModel.loadSheetRings()
    }
}
