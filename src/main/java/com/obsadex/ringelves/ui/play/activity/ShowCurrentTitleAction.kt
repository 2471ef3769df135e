/*
 * Callback that opens the music menu dialog for the activity's current item, passing an empty id
 * when no item is loaded.
 */
package com.obsadex.ringelves.ui.play.activity

import unnamed.PrivacyDialogs

internal class ShowCurrentTitleAction(private val activity: PlayMusicActivity) : Function0<Unit> {
    override fun invoke() {
        val musicId = PlayMusicActivity.activityViewModelOf(activity).getMusicItem()?.musicId.orEmpty()
        PrivacyDialogs.showMusicMenuDialog(activity.requireActivity(), musicId)
    }
}
