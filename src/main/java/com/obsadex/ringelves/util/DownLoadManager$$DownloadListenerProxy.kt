/*
 * Adapts Aria's task listener to the DownLoadManager object. setListener stores the target once,
 * and each later task event is passed to the DownLoadManager method of the same name.
 */
package com.obsadex.ringelves.util

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener by the name "<listener class>$$DownloadListenerProxy"
class `DownLoadManager$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Set only by setListener, so an event arriving before it would throw on the uninitialized
     * lateinit.
     */
    private lateinit var obj: DownLoadManager

    override fun setListener(targetObj: Any) {
        obj = targetObj as DownLoadManager
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.onTaskCancel(task)
    }
    override fun onTaskComplete(task: DownloadTask) {
        obj.onTaskComplete(task)
    }
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        // The exception is dropped, and DownLoadManager receives only the task.
        obj.onTaskFail(task)
    }
    override fun onTaskRunning(task: DownloadTask) {
        obj.onTaskRunning(task)
    }
    override fun onTaskStop(task: DownloadTask) {
        obj.onTaskStop(task)
    }
}
