/*
 * Forwards the running, complete and fail events of download tasks to the
 * AriaDownloadNewManagement it was given.
 */
package com.ralterix.android.tools.downloader

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// What Aria's annotation processor makes for AriaDownloadNewManagement's @Download methods: Aria finds this listener
// by the name "<listener class>$$DownloadListenerProxy" and hands it the tasks' events.
class `AriaDownloadNewManagement$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Must be set through setListener before any event arrives, because an earlier event throws
     * UninitializedPropertyAccessException. A target of another type fails the cast.
     */
    private lateinit var obj: AriaDownloadNewManagement

    override fun setListener(targetObj: Any) {
        obj = targetObj as AriaDownloadNewManagement
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.onTaskComplete(task)
    }

    /**
     * Only the task is forwarded; the exception e is dropped here.
     */
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj.onTaskFail(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.onTaskRunning(task)
    }
}
