/*
 * Download listener for the wallpaper video that closes the loading dialog in every outcome and
 * applies the file when the download completes or the file already exists.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.util.DownLoadManager
import com.jallenia.base.util.LoadingUtils

class WallpaperDownloadCallback(private val activity: SetWallpagerActivity, private val bean: VideoBean) :
    DownLoadManager.DownloadCallback {
    override fun onComplete(filePath: String, fileUrl: String) {
        LoadingUtils.closeDialog()
        SetWallpagerActivity.applyWallpaperFile(activity, bean, filePath)
    }

    override fun onFileExists(filePath: String, fileUrl: String) {
        LoadingUtils.closeDialog()
        SetWallpagerActivity.applyWallpaperFile(activity, bean, filePath)
    }

    /**
     * Failure and cancellation only close the dialog, so no message is shown and the wallpaper is
     * left unchanged.
     */
    override fun onFail(filePath: String, fileUrl: String) {
        LoadingUtils.closeDialog()
    }

    override fun cancel() {
        LoadingUtils.closeDialog()
    }
}
