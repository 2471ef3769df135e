/*
 * Runs file downloads through the Aria library and reports each result to a caller's callback.
 * initDownload must run first: it fills the folder paths, empties leftover temp files and
 * registers this object so Aria delivers the annotated task events. The start methods either
 * report a file that is already completely downloaded at once, or start a task and keep the
 * callback in backHashMap under its url. The event handlers look the task key up in that map to
 * forward progress, record speed, and report success or failure once before dropping the callback.
 * One shared instance is created lazily by the companion object.
 */
package com.ralterix.android.tools.downloader

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.didichuxing.doraemonkit.util.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogUtil

class AriaDownloadNewManagement {
    private val TAG = AriaDownloadNewManagement::class.java.simpleName

    /**
     * 外部存储下载目录
     */
    var DOWNLOAD_ONE_DIR_PATH: String = ""

    /**
     * 下载临时目录
     */
    var DOWNLOAD_DIR_PATH: String = ""

    /**
     * 下载图片目录
     */
    var DOWNLOAD_SELECT_DIR_PATH = ""

    /**
     * 下载动态视频目录
     */
    var DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String = ""

    /**
     * Callbacks still waiting on a download, keyed by url; an entry leaves on completion or
     * failure, and stopAllDownloadFile clears them all.
     */
    private val backHashMap = HashMap<String, AriaDownloadNewCallback>()

    /** The last reported speed (bytes a second) of each running download, by url. */
    private val speeds = HashMap<String, Long>()

    /**
     * Gives 0 for a url with no recorded speed; entries are never removed here, so a finished
     * download keeps returning its last speed.
     */
    fun speedOf(url: String): Long = speeds[url] ?: 0L

    /**
     * 初始化
     *
     * @param context
     */
    fun initDownload(context: Context) {
        Aria.init(context)
        // The temp folder becomes cacheDir/download_file/, with a trailing separator.
        DOWNLOAD_DIR_PATH = context.cacheDir.absolutePath
        DOWNLOAD_DIR_PATH =
            DOWNLOAD_DIR_PATH + File.separator + "download_file" + File.separator
        val file = File(DOWNLOAD_DIR_PATH)
        FileUtils.createOrExistsDir(file)
        // 清理上次残留的临时下载文件
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = FileUtils.listFilesInDir(file, true)
                if (list != null && list.size > 0) {
                    for (file1 in list) {
                        if (file1.isFile) {
                            file1.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without this registration Aria would call none of the annotated handlers below, and no
        // stored callback would ever be answered.
        Aria.download(this).register()
        DOWNLOAD_SELECT_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectWallpaperImage" + File.separator
        DOWNLOAD_SELECT_DYNAMIC_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectWallpaperVideo" + File.separator
        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DIR_PATH)
        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DYNAMIC_DIR_PATH)
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        // A null task or key ends the handler without reporting anything.
        val key = task?.key ?: return
        LogUtil.d(TAG, "下载$key 成功!")
        // Only downloads started through the start methods have a callback; any other task is only
        // logged.
        if (backHashMap.containsKey(key)) {
            val callback = backHashMap[key]
            callback?.onDownloadComplete(true)
            // Removing the entry makes each callback hear its final result at most once.
            backHashMap.remove(key)
        }
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        val key = task?.key ?: return
        LogUtil.d(TAG, "下载$key 失败!")
        if (backHashMap.containsKey(key)) {
            val callback = backHashMap[key]
            callback?.onDownloadComplete(false)
            backHashMap.remove(key)
        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        if (task == null) return
        val key = task.key ?: return
        if (backHashMap.containsKey(key)) {
            val callback = backHashMap[key]
            val percent = task.percent
            // Speed is recorded only for tracked downloads, so speedOf gives 0 for others.
            speeds[key] = task.speed
            LogUtil.d(TAG, "下在下载：$key   进度：$percent")
            callback?.onDownloadProgress(percent)
        }
    }

    /**
     * 下载一个文件
     *
     * @param url
     * @param fileName
     * @param callback
     */
    fun startDownloadFile(
        url: String,
        fileName: String,
        callback: AriaDownloadNewCallback
    ) {
        try {
            val file = File(DOWNLOAD_DIR_PATH, fileName)
            // An existing file of that name counts as a finished download only when its recorded
            // download is complete, and then no network request is made.
            val entity = Aria.download(this).getFirstDownloadEntity(url)
            if (file.exists() && entity != null && entity.isComplete) {
                callback.onDownloadComplete(true)
                return
            }
            val downLoadID = Aria.download(this)
                .load(url) //读取下载地址
                .ignoreCheckPermissions() //忽略权限检查
                .ignoreFilePathOccupy()
                .setFilePath(file.absolutePath) //设置文件保存路径
                .create() //创建并启动下载
            // A result of -1 counts as not started and falls through to the failure report below,
            // as does any exception.
            if (downLoadID != -1L) {
                // A second download of the same url replaces the earlier callback, which is then
                // never called.
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }

    /**
     * 下载一个文件
     *
     * @param url
     * @param fileName
     * @param callback
     */
    fun startOneDownloadFile(
        url: String,
        fileName: String,
        callback: AriaDownloadNewCallback
    ) {
        // Starts at the external storage root; the Emote folder is only set up while storage is
        // mounted.
        var n_path = Environment.getExternalStorageDirectory().absoluteFile.absolutePath
        val action = Environment.getExternalStorageState()
        if (action == Environment.MEDIA_MOUNTED) {
            n_path = n_path + File.separator + "Download" + File.separator
            // For example the path becomes <external root>/Download/Emote/.
            DOWNLOAD_ONE_DIR_PATH = n_path + "Emote" + File.separator
            FileUtils.createOrExistsDir(DOWNLOAD_ONE_DIR_PATH)
        }
        // If storage is unmounted now but was mounted on an earlier call, the earlier path is kept
        // and used.
        if (TextUtils.isEmpty(DOWNLOAD_ONE_DIR_PATH)) {
            LogUtil.e("获取存储目录失败")
            callback.onDownloadComplete(false)
            return
        }
        try {
            val file = File(DOWNLOAD_ONE_DIR_PATH, fileName)
            // As in startDownloadFile, only a completed recorded download counts as finished.
            val entity = Aria.download(this).getFirstDownloadEntity(url)
            if (file.exists() && entity != null && entity.isComplete) {
                callback.onDownloadComplete(true)
                return
            }
            val downLoadID = Aria.download(this)
                .load(url) //读取下载地址
                .ignoreFilePathOccupy()
                .ignoreCheckPermissions() //忽略权限检查
                .setFilePath(file.absolutePath) //设置文件保存路径
                .create() //创建并启动下载
            if (downLoadID != -1L) {
                backHashMap[url] = callback
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }


    /**
     * 停止下载
     */
    fun stopAllDownloadFile() {
        // Callbacks are cleared without being called, so callers of running downloads get no final
        // report.
        Aria.download(this).removeAllTask(true)
        backHashMap.clear()
    }

    companion object {
        /**
         * Java callers see the getter as instance(), and getInstance gives them the usual getter
         * name as well.
         */
        @get:JvmName("instance")
        val instance: AriaDownloadNewManagement by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AriaDownloadNewManagement()
        }

        @JvmStatic
        fun getInstance(): AriaDownloadNewManagement = instance
    }
}
