/*
 * Every getter rebuilds its path and calls mkdirs, so a deleted folder is made again. mkdirs'
 * result is ignored, so a folder that could not be made is still returned. getCallShowFile makes
 * only its folder, never the file.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The app's folders: the app-specific external files folder (the internal files folder when there is no
 * external storage) and, inside it, one folder each for ring downloads, ring cache, videos and call show.
 * Each folder is created when asked for.
 */
object StorageDirs {
    private fun dir(parent: File, name: String): File = File(parent, name).also { it.mkdirs() }

    @JvmStatic
    fun getRootFolder(): File {
        val app = Utils.getApp()
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used.
        return (app.getExternalFilesDir(null) ?: app.filesDir).also { it.mkdirs() }
    }

    @JvmStatic fun getRingDir(): File = dir(getRootFolder(), "ring")
    @JvmStatic fun getDownloadDir(): File = dir(getRootFolder(), "download")
    @JvmStatic fun getVideoDir(): File = dir(getRootFolder(), "video")
    @JvmStatic fun getCallDir(): File = dir(getRootFolder(), "callshow")

    /** The one call-show video file the phone screen plays. */
    @JvmStatic fun getCallShowFile(): File = File(getCallDir(), "call_show")
}
