/*
 * Downloads an image from a URL, keeps a per-target copy of it, decodes it and applies it as the
 * home-screen and/or lock-screen wallpaper, reporting the outcome as a message string.
 * downloadAndSetWallpaper names the file after the URL's MD5 hash plus an extension and hands it
 * to the download manager together with a WallpaperDownloadCallback. When the download completes,
 * the callback copies the file into "_desktop"/"_lock" files, loads them with Glide on the IO
 * dispatcher and passes the bitmap to setWallpaperTarget. The SettingsStore keys SAVE_DESKTOP_MD5
 * and SAVE_LOCK_MD5 record which hash each kept copy belongs to, so the previous copy can be
 * deleted before a new one is written. An empty string passed to backResult means success; any
 * other string is a message to show.
 */
package unnamed

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import java.security.MessageDigest

/**
 * 壁纸助手 - 处理壁纸下载和设置
 */
object WallpaperHelper {
    
    /**
     * 缩放位图以适应屏幕
     */
    private fun scaleBitmap(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        // Stretches to exactly the screen width and height without keeping the aspect ratio, with
        // filtering on. For example, a 1000x2000 image on a 1080x2400 screen becomes 1080x2400.
        val screenHeight = metrics.heightPixels
        return Bitmap.createScaledBitmap(
            bitmap,
            metrics.widthPixels,
            screenHeight,
            true
        )
    }
    
    /**
     * 设置壁纸到指定目标
     * 返回 1 成功，2 部分成功，0 失败
     */
    private fun setWallpaperTarget(
        activity: AppCompatActivity,
        originalBitmap: Bitmap,
        imageFile: File,
        target: WallpaperTarget
    ): Int {
        // Only width and height are filled in, because scaleBitmap reads nothing else from the
        // metrics.
        val screenMetrics = DisplayMetrics().apply {
            widthPixels = ScreenUtils.screenWidth(activity)
            heightPixels = ScreenUtils.screenHeight(activity)
        }
        
        // The bitmap is scaled once before branching, so every setBitmap call below uses the same
        // scaled image; imageFile is read only by the MIUI intent paths.
        val scaledBitmap = scaleBitmap(originalBitmap, screenMetrics)
        val wallpaperManager = WallpaperManager.getInstance(activity)
        
        // 桌面壁纸
        if (target == WallpaperTarget.DesktopWallpaper) {
            return try {
                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                // limits the change to the home screen. Any exception maps to 0.
                wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                1
            } catch (e: Exception) {
                0
            }
        }
        
        // 锁屏壁纸（需要特殊处理）
        if (target == WallpaperTarget.LockWallpaper) {
            // On MIUI the lock-screen image is handed to the theme manager's wallpaper detail
            // activity instead of being set directly. In that case 1 only means the activity was
            // started, not that the wallpaper was applied.
            if (DeviceUtils.isMiui()) {
                return try {
                    val component = ComponentName(
                        "com.android.thememanager",
                        "com.android.thememanager.activity.WallpaperDetailActivity"
                    )
                    val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL").apply {
                        // The read grant lets the receiving activity open the content URI that is
                        // built from imageFile.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The authority is the app's package name plus ".fileProvider".
                        // getUriForFile throws IllegalArgumentException if no declared provider
                        // covers the file, and that lands in the catch below as a plain failure.
                        setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                "${activity.packageName}.fileProvider",
                                imageFile
                            ),
                            "image/*"
                        )
                        putExtra("mimeType", "image/*")
                        setComponent(component)
                    }
                    activity.startActivity(intent)
                    1
                } catch (e: Exception) {
                    // Only a missing activity falls back to setting the lock wallpaper directly.
                    // Any other exception, such as one from getUriForFile or startActivity,
                    // returns 0.
                    if (e is ActivityNotFoundException) {
                        return try {
                            wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK)
                            1
                        } catch (e2: Exception) {
                            0
                        }
                    }
                    0
                }
            } else {
                return try {
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK)
                    1
                } catch (e: Exception) {
                    0
                }
            }
        }
        
        // 桌面和锁屏壁纸
        if (DeviceUtils.isMiui()) {
            try {
                val component = ComponentName(
                    "com.android.thememanager",
                    "com.android.thememanager.activity.WallpaperDetailActivity"
                )
                val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL").apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(
                        FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.fileProvider",
                            imageFile
                        ),
                        "image/*"
                    )
                    putExtra("mimeType", "image/*")
                    setComponent(component)
                }
                activity.startActivity(intent)
                return 1
            } catch (e: Exception) {
                if (e !is ActivityNotFoundException) {
                    return 0
                }
            }
        }
        // The home screen is set first, and a failure there returns 0 without touching the lock
        // screen. If the home screen succeeds and the lock screen then throws, the result is 2
        // (partial). For example, home ok and lock failing gives 2.
        try {
            wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        } catch (e: Exception) {
            return 0
        }
        return try {
            wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK)
            1
        } catch (e: Exception) {
            2
        }
    }
    
    /**
     * 复制文件
     */
    fun copyFile(inFile: String, outFile: String): Boolean {
        // An empty path on either side is rejected before any file access.
        if (inFile.isEmpty() || outFile.isEmpty()) {
            return false
        }
        
        val sourceFile = File(inFile)
        if (!sourceFile.exists()) {
            return false
        }
        
        val targetFile = File(outFile)
        // An existing target is removed first because copyTo without overwrite throws if the
        // target exists. IOExceptions from copyTo propagate to the caller instead of becoming
        // false.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        
        // copyTo creates missing parent directories of the target, so the select directory does
        // not need to exist beforehand.
        return sourceFile.copyTo(targetFile).exists()
    }
    
    /**
     * 计算MD5哈希
     */
    fun md5Hex(content: String): String {
        // The string is encoded as UTF-8 and hashed to 16 bytes, giving 32 lowercase hex
        // characters.
        val digest = MessageDigest.getInstance("MD5").digest(content.toByteArray())
        return digest.joinToString(StringBuilder()) { byte ->
            var hex = Integer.toHexString(byte.toInt())
            if (byte < 16) {
                hex = "0$hex"
            }
            hex.substring(hex.length - 2)
        }.toString()
    }
    
    /**
     * 下载并设置壁纸
     */
    fun downloadAndSetWallpaper(
        context: AppCompatActivity,
        url: String,
        type: WallpaperTarget,
        backResult: (String) -> Unit
    ) {
        // With an empty URL the callback gets a message and no download is started.
        if (url.isEmpty()) {
            backResult("壁纸URL为空")
            return
        }
        
        // 确定文件扩展名
        var extension = ".jpg"
        try {
            // The extension is everything from the first dot in the last segment of the URL path,
            // for example "/img/a.png" gives ".png". A name without a dot makes substring(-1)
            // throw, which keeps ".jpg".
            val dotIndex = URL(url).path.substringAfterLast("/").let { it.substring(it.indexOf(".")) }
            extension = dotIndex
        } catch (e: Exception) {
            // 使用默认扩展名
        }
        
        // The hash gives the same URL the same file name on every call, and the callback compares
        // it with the stored hashes to decide whether its copies are current. The extension is
        // passed separately so the "_desktop" and "_lock" names can be built from it.
        val originalFileName = md5Hex(url)
        val fileName = originalFileName + extension
        
        // 创建下载回调
        val downloadCallback = WallpaperDownloadCallback(
            fileName = fileName,
            target = type,
            md5 = originalFileName,
            extension = extension,
            backResult = backResult,
            activity = context
        )
        
        // 开始下载
        val downloadManager = AriaDownloadManagement.getInstance()
        // The callback later rebuilds the saved path as DOWNLOAD_DIR_PATH plus this fileName.
        downloadManager.startDownloadFile(url, fileName, downloadCallback)
    }
    
    /**
     * 壁纸下载回调
     */
    private class WallpaperDownloadCallback(
        private val fileName: String,
        private val target: WallpaperTarget,
        private val md5: String,
        private val extension: String,
        private val backResult: (String) -> Unit,
        private val activity: AppCompatActivity
    ) : AriaDownloadCallback {

        /**
         * Progress is ignored; the caller hears only the final result.
         */
        override fun onDownloadProgress(progress: Int, speed: Long) {
        }

        override fun onDownloadComplete(success: Boolean) {
            // A new Main-dispatcher scope runs each completion, so backResult calls made directly
            // in this block happen on the main thread.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                if (!success) {
                    backResult("下载失败！")
                    return@launch
                }
                
                // savePath is the downloaded file, the source for every copy below.
                val downloadDir = AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH
                val savePath = downloadDir + File.separator + fileName
                
                when (target) {
                    WallpaperTarget.DesktopAndLockWallpaper->{
                        // 设置桌面和锁屏壁纸
                        val desktopFileName = "${md5}_desktop${extension}"
                        val lockFileName = "${md5}_lock${extension}"
                        val desktopPath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                            File.separator + desktopFileName
                        val lockPath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                            File.separator + lockFileName
                        
                        // 复制桌面壁纸
                        val savedDesktopMd5 = SettingsStore.getString("SAVE_DESKTOP_MD5", "") as String
                        val desktopFile = File(desktopPath)
                        // The copy is redone when it is missing or the stored hash is different.
                        // Calling twice with the same URL reuses the existing copy. Before
                        // copying, the file named after the previously stored hash is deleted on
                        // the IO dispatcher.
                        if (!desktopFile.exists() || savedDesktopMd5 != md5) {
                            val copySuccess = async(Dispatchers.IO) {
                                val oldFilePath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                                    File.separator + savedDesktopMd5 + "_desktop" + extension
                                val oldFile = File(oldFilePath)
                                if (oldFile.exists()) {
                                    oldFile.delete()
                                }
                                copyFile(savePath, desktopPath)
                            }.await()
                            if (!copySuccess) {
                                backResult("文件操作失败！")
                                return@launch
                            }
                            // The stored hash is updated only after a successful copy, so a failed
                            // copy leaves it naming the previous file.
                            SettingsStore.putString("SAVE_DESKTOP_MD5", md5)
                        }
                        
                        // 复制锁屏壁纸
                        val savedLockMd5 = SettingsStore.getString("SAVE_LOCK_MD5", "") as String
                        val lockFile = File(lockPath)
                        if (!lockFile.exists() || savedLockMd5 != md5) {
                            val copySuccess = async(Dispatchers.IO) {
                                val oldFilePath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                                    File.separator + savedLockMd5 + "_lock" + extension
                                val oldFile = File(oldFilePath)
                                if (oldFile.exists()) {
                                    oldFile.delete()
                                }
                                copyFile(savePath, lockPath)
                            }.await()
                            if (!copySuccess) {
                                backResult("文件操作失败！")
                                return@launch
                            }
                            SettingsStore.putString("SAVE_LOCK_MD5", md5)
                        }
                        
                        // 设置壁纸
                        val desktopBitmap = async(Dispatchers.IO) {
                            try {
                                Glide.with(activity).asBitmap().load(desktopPath).submit().get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }.await()
                        
                        if (desktopBitmap != null) {
                            async(Dispatchers.IO) {
                                // The desktop copy is both the bitmap source and the file shared
                                // with the MIUI theme manager. This async is not awaited; its
                                // result reaches backResult later through withContext(Main). Codes
                                // map as 1 to the empty success string, 2 to the partial message
                                // and anything else to failure.
                                val result = setWallpaperTarget(activity, desktopBitmap, desktopFile, WallpaperTarget.DesktopAndLockWallpaper)
                                withContext(Dispatchers.Main) {
                                    backResult(
                                        when (result) {
                                            1 -> ""
                                            2 -> "壁纸壁纸部分设置成功"
                                            else -> "壁纸壁纸设置失败！"
                                        }
                                    )
                                }
                            }
                        } else {
                            backResult("壁纸获取失败")
                        }
                    }
                    
                    WallpaperTarget.LockWallpaper -> {
                        // 设置锁屏壁纸
                        val newPath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                            File.separator + md5 + "_lock" + extension
                        // The lock-only case applies the same copy-and-refresh rules to the single
                        // "_lock" file under SAVE_LOCK_MD5.
                        val savedLockMd5 = SettingsStore.getString("SAVE_LOCK_MD5", "") as String
                        val targetFile = File(newPath)
                        
                        if (!targetFile.exists() || savedLockMd5 != md5) {
                            val copySuccess = async(Dispatchers.IO) {
                                val oldFilePath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                                    File.separator + savedLockMd5 + "_lock" + extension
                                val oldFile = File(oldFilePath)
                                if (oldFile.exists()) {
                                    oldFile.delete()
                                }
                                copyFile(savePath, newPath)
                            }.await()
                            if (!copySuccess) {
                                backResult("文件操作失败！")
                                return@launch
                            }
                            SettingsStore.putString("SAVE_LOCK_MD5", md5)
                        }
                        
                        val bitmap = async(Dispatchers.IO) {
                            try {
                                Glide.with(activity).asBitmap().load(newPath).submit().get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }.await()
                        
                        if (bitmap != null) {
                            async(Dispatchers.IO) {
                                // targetFile becomes imageFile, which the MIUI intent shares
                                // through FileProvider.
                                val result = setWallpaperTarget(activity, bitmap, targetFile, WallpaperTarget.LockWallpaper)
                                withContext(Dispatchers.Main) {
                                    backResult(
                                        when (result) {
                                            1 -> ""
                                            2 -> "锁屏壁纸部分设置成功"
                                            else -> "锁屏壁纸设置失败！"
                                        }
                                    )
                                }
                            }
                        } else {
                            backResult("锁屏壁纸获取失败")
                        }
                    }
                    
                    WallpaperTarget.DesktopWallpaper -> {
                        // 设置桌面壁纸
                        val newPath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                            File.separator + md5 + "_desktop" + extension
                        // The desktop-only case mirrors the lock-only case with the "_desktop"
                        // file and SAVE_DESKTOP_MD5.
                        val savedDesktopMd5 = SettingsStore.getString("SAVE_DESKTOP_MD5", "") as String
                        val targetFile = File(newPath)
                        
                        if (!targetFile.exists() || savedDesktopMd5 != md5) {
                            val copySuccess = async(Dispatchers.IO) {
                                val oldFilePath = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH + 
                                    File.separator + savedDesktopMd5 + "_desktop" + extension
                                val oldFile = File(oldFilePath)
                                if (oldFile.exists()) {
                                    oldFile.delete()
                                }
                                copyFile(savePath, newPath)
                            }.await()
                            if (!copySuccess) {
                                backResult("文件操作失败！")
                                return@launch
                            }
                            SettingsStore.putString("SAVE_DESKTOP_MD5", md5)
                        }
                        
                        val bitmap = async(Dispatchers.IO) {
                            try {
                                Glide.with(activity).asBitmap().load(newPath).submit().get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }.await()
                        
                        if (bitmap != null) {
                            async(Dispatchers.IO) {
                                // The desktop branch of setWallpaperTarget never reads the file
                                // argument, so only the bitmap matters here. Any result other than
                                // 1 or 2 is reported as a failure.
                                val result = setWallpaperTarget(activity, bitmap, targetFile, WallpaperTarget.DesktopWallpaper)
                                withContext(Dispatchers.Main) {
                                    backResult(
                                        when (result) {
                                            1 -> ""
                                            2 -> "桌面壁纸部分设置成功"
                                            else -> "桌面壁纸设置失败！"
                                        }
                                    )
                                }
                            }
                        } else {
                            backResult("桌面壁纸获取失败")
                        }
                    }
                }
            }
        }
    }
}
