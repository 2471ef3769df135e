/*
 * Handles a name dialog's result. When the flag is true, it either has the editor view model check
 * the name first or sets it directly, depending on the flavor flags.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.FlavorConfig

internal class CreateSheetWithCheckAction(
    private val activity: SongSheetActivity,
) : Function2<Boolean, String, Unit> {
    override fun invoke(value: Boolean, name: String) {
        // A false flag means the dialog was not confirmed, so nothing changes.
        if (!value) return
        // Some flavors check for an existing sheet with this name before creating it.
        if (FlavorConfig.isNameCheckFlavor() || FlavorConfig.isNameCheckChannel() || FlavorConfig.isNameCheckBrand()) {
            with(activity) {
                // checkSheetName gets two callbacks: one sets the name, the other shows the
                // duplicate-name toast.
                editorViewModel.checkSheetName(
                    name,
                    CreateSheetDuplicateAction(activity, name),
                    ShowDuplicateNameAction(activity),
                )
            }
        } else {
            with(activity) { editorViewModel.updateSheetName(name) }
        }
    }
}
