/*
 * Callback that, when invoked, calls PlayMusicActivity.refreshLoop on its activity.
 */
package com.obsadex.ringelves.ui.play.activity

internal class ReloadPlayerTask(private val activity: PlayMusicActivity) : Function0<Unit> {
    override fun invoke() {
        PlayMusicActivity.refreshLoop(activity)
    }
}
