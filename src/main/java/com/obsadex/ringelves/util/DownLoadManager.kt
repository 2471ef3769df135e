/*
 * Wraps the Aria download library in one app-wide object. init starts Aria, registers this object
 * for task events and empties the app download folder. startDownload either reports an already
 * present file or creates an Aria task. The event methods, reached through the listener proxy,
 * look up the caller's callback by task key and report the outcome. Callbacks sit in one shared
 * map, and init is expected to run first because it calls Aria.init and registers this object.
 */
package com.obsadex.ringelves.util

import android.content.Context
import android.text.TextUtils
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.didichuxing.doraemonkit.util.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownLoadManager {
    private const val TAG = "zfj"
    /**
     * Filled by URL in startDownload and read by task.key in the event methods. Complete, fail and
     * cancel remove the entry, while stop leaves it in place.
     */
    private val callbacks = HashMap<String, DownloadCallback>()

    fun startDownload(
        obj: Any,
        taskUrl: String,
        fileName: String,
        fileDir: String,
        addHead: Boolean,
        downloadCallback: DownloadCallback
    ): Long {
        // Callbacks are held per task URL. A later call for the same URL replaces the earlier one.
        callbacks[taskUrl] = downloadCallback
        // An empty URL returns -1 without starting any task.
        if (TextUtils.isEmpty(taskUrl)) {
            return -1L
        }
        FileUtils.createOrExistsDir(fileDir)
        val file = File(fileDir,fileName)
        // A non-empty file at the target path counts as already downloaded: onFileExists fires, 0
        // is returned, and no Aria task is created.
        if(file.exists() && file.length() > 0){
            downloadCallback.onFileExists(file.absolutePath,taskUrl)
            return 0
        }
        // Creates an empty file at the target path first. A failure here is only logged, and the
        // download still goes ahead.
        if (!file.exists()) {
            runCatching {
                file.createNewFile()
            }.onFailure {
                LogUtil.e(it)
            }
        }

        LogUtil.d(TAG, "开始下载：$taskUrl")
        //恢复所有任务
        Aria.download(this).resumeAllTask()
        // Returns the id Aria gives the newly created task for this URL and path.
        return Aria.download(obj)
            .load(taskUrl)
            .setFilePath(file.path)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()
    }

    fun init(context: Context) {
        Aria.init(context)
        Aria.download(this).register()
        Aria.download(this).stopAllTask() // 把之前的任务都暂停了
        context.externalCacheDir
        // Every file under this folder is deleted on an IO coroutine at each init.
        val appDirectoryPath = Utils.getApp().getExternalFilesDir("/download/")
        FileUtils.createOrExistsDir(appDirectoryPath)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The listing is recursive, but only files are deleted and directories remain.
                val fileList = FileUtils.listFilesInDir(appDirectoryPath, true)
                if (fileList != null && fileList.size > 0) {
                    for (file in fileList) {
                        if (file.isFile) {
                            file.delete()
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun onTaskCancel(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(TAG, "任务被取消!")
            // Removing the entry means later events for this key find no callback.
            callbacks.remove(task.key)?.cancel()
        }
    }

    fun onTaskComplete(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(TAG, "下载${task!!.key} 成功!,文件路径：${task!!.filePath}")
            callbacks.remove(task.key)?.onComplete(task!!.filePath, task!!.key)
        }
    }

    fun onTaskFail(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(TAG, "下载${task!!.key} 失败!")
            callbacks.remove(task.key)?.onFail(task!!.filePath, task!!.key)
        }
    }

    fun onTaskRunning(task: DownloadTask?) {
        task?.key?.let {
            val percent = task?.percent
            LogUtil.d(TAG, "下在下载：${it}   进度：${percent}")
        }

    }

    fun onTaskStop(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(TAG, "任务停止!")
            // Unlike the other end events, stop reports onFail but keeps the callback, so a
            // resumed task can still reach it.
            callbacks[task.key]?.onFail(task!!.filePath, task!!.key)
        }
    }

    interface DownloadCallback {
        fun onComplete(filePath: String,key: String)
        fun onFail(filePath: String,key: String)
        fun onFileExists(filePath: String,key: String)
        fun cancel()
    }
}
