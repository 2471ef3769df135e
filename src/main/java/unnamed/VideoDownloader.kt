/*
 * Asks for storage access, then either copies the preloaded cache file or hands the address to
 * DownLoadManager, and reports the outcome with a toast.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.util.ToastUtil
import com.obsadex.ringelves.util.DownLoadManager
import java.io.File

/**
 * Saves a call-show video into the app's video folder (StorageDirs.getVideoDir(), file "<id>.mp4")
 * once storage access is granted: from the preview's cache when the video is already loaded,
 * else downloaded.
 */
object VideoDownloader {

    @JvmStatic
    fun saveVideo(url: String, title: String, id: String, activity: FragmentActivity) {
        PermissionHelper.requestStorage(activity) { granted, _, _ ->
            if (!granted) {
                ToastUtil.showShort("保存失败，请允许存储权限")
                return@requestStorage
            }
            // Named by the id, so each video has one file.
            val target = File(StorageDirs.getVideoDir(), "$id.mp4")
            // A cached copy avoids a second download.
            val cached = PreloadManager.getInstance(activity).getCachePath(url)
            if (cached != null) {
                // Overwrites an earlier file of the same id; any error while copying ends in the
                // failure toast.
                runCatching { File(cached).copyTo(target, overwrite = true) }
                    .onSuccess { ToastUtil.showShort("视频已保存") }
                    .onFailure { ToastUtil.showShort("保存失败") }
                return@requestStorage
            }
            // DownLoadManager takes the file name and folder apart; target was built with a
            // folder, so parent is set.
            DownLoadManager.startDownload(activity, url, target.name, target.parent!!, false,
                object : DownLoadManager.DownloadCallback {
                    override fun onComplete(filePath: String, key: String) {
                        ToastUtil.showShort("视频已保存")
                    }

                    override fun onFail(filePath: String, key: String) {
                        ToastUtil.showShort("保存失败")
                    }

                    // A file already there counts as saved.
                    override fun onFileExists(filePath: String, key: String) {
                        ToastUtil.showShort("视频已保存")
                    }

                    // Cancelling shows nothing.
                    override fun cancel() {
                    }
                })
        }
    }
}
