/*
 * Implemented by callers of AriaDownloadManagement.startDownloadFile, which adapts the newer
 * callback onto this one.
 */
package com.ralterix.android.tools.downloader

/** What [AriaDownloadManagement] tells about one download: progress (percent, bytes a second), then whether it finished. */
interface AriaDownloadCallback {
    fun onDownloadProgress(progress: Int, speed: Long)

    fun onDownloadComplete(success: Boolean)
}
