/*
 * Adapts the shared AriaDownloadNewManagement to the older callback shape. Every path and call is
 * forwarded to it, and startDownloadFile wraps the caller's callback in a new-style one that adds
 * a speed value to each progress event.
 */
package com.ralterix.android.tools.downloader

import android.content.Context

/**
 * The download manager under its older name, with the older callback: the same shared [AriaDownloadNewManagement]
 * (same folders, same tasks), so a file one of them fetched is found through the other.
 */
class AriaDownloadManagement private constructor(private val manager: AriaDownloadNewManagement) {

    /**
     * These are getters, not stored copies: each read asks the wrapped manager, so any change
     * there shows here.
     */
    val DOWNLOAD_DIR_PATH: String get() = manager.DOWNLOAD_DIR_PATH
    val DOWNLOAD_ONE_DIR_PATH: String get() = manager.DOWNLOAD_ONE_DIR_PATH
    val DOWNLOAD_SELECT_DIR_PATH: String get() = manager.DOWNLOAD_SELECT_DIR_PATH
    val DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String get() = manager.DOWNLOAD_SELECT_DYNAMIC_DIR_PATH

    fun initDownload(context: Context) = manager.initDownload(context)

    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadCallback) =
        manager.startDownloadFile(url, fileName, object : AriaDownloadNewCallback {
            // Speed is looked up by url through manager.speedOf at each progress event; the event
            // does not carry it.
            override fun onDownloadProgress(res: Int) = callback.onDownloadProgress(res, manager.speedOf(url))
            override fun onDownloadComplete(res: Boolean) = callback.onDownloadComplete(res)
        })

    companion object {
        // Built on the first getInstance() call around AriaDownloadNewManagement.instance; every
        // later call returns the same object.
        private val shared by lazy { AriaDownloadManagement(AriaDownloadNewManagement.instance) }

        @JvmStatic
        fun getInstance(): AriaDownloadManagement = shared
    }
}
