/*
 * Zero-argument callback that, when invoked, starts the storage permission flow for applying the
 * given video as wallpaper.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.repository.bean.VideoBean

internal class ApplyWallpaperAction(private val activity: SetWallpagerActivity, private val bean: VideoBean) :
    Function0<Unit> {
    override fun invoke() {
        SetWallpagerActivity.startPermissionFlow(activity, bean)
    }
}
