/*
 * Implemented for each download and passed to AriaDownloadNewManagement.startDownloadFile;
 * AriaDownloadManagement bridges it to the older callback.
 */
package com.ralterix.android.tools.downloader

/** What [AriaDownloadNewManagement] tells about one download: its percent done, then whether it finished. */
interface AriaDownloadNewCallback {
    fun onDownloadProgress(res: Int)

    fun onDownloadComplete(res: Boolean)
}
