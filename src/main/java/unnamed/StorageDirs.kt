package unnamed

import com.blankj.utilcode.util.Utils
import java.io.File

/** The app's folders for downloaded videos and ringtones (app-specific external storage, else internal). */
object StorageDirs {
    private fun base(): File = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir

    private fun dir(name: String): File = File(base(), name).apply { mkdirs() }

    /** Folder of the video ringtones and call-show videos. */
    @JvmStatic
    fun getRootFolder(): File = dir("video")

    /** Folder of the live-wallpaper videos. */
    @JvmStatic
    fun getVideoDir(): File = dir("wallpaper")

    /** Folder of the ringtone files being set. */
    @JvmStatic
    fun getRingDir(): File = dir("ring")

    /** Folder of the call-show video. */
    @JvmStatic
    fun getCallDir(): File = dir("call")
}

object RingCache {
    @JvmStatic
    fun getCacheFile(): File = StorageDirs.getRingDir()
}

object CallFileHelper {
    @JvmStatic
    fun getCallDir(): File = StorageDirs.getCallDir()

    /** The one call-show video file. */
    @JvmStatic
    fun getCallShowFile(): File = File(getCallDir(), "call_show")
}
