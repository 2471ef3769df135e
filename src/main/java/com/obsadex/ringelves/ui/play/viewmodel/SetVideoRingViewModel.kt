/*
 * Copies a cached video into a file named live_wallpaper under the folder from
 * StorageDirs.getRootFolder(). The copy runs on the IO dispatcher inside viewModelScope, and the
 * caller learns the result through onCompleted once the copy has finished or failed.
 */
package com.obsadex.ringelves.ui.play.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.VideoBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StorageDirs
import java.io.File

class SetVideoRingViewModel : BaseViewModel<ApiRepository>() {

    fun setVideoRingFromCache(
        videoBean: VideoBean,
        videoCachePath: String,
        onCompleted: (Boolean) -> Unit
    ) {

        viewModelScope.launch {
            val copied = withContext(Dispatchers.IO) {
            try {
            // 将缓存的视频复制为动态壁纸文件
            LogUtil.d("zfj2","videoCachePath:$videoCachePath")
            val cacheFile = File(videoCachePath)
            LogUtil.d("zfj2","cacheFile:${cacheFile.isFile}")
            val fileFold = StorageDirs.getRootFolder()
            fileFold?.listFiles { dir, name ->
              LogUtil.d("zfj2","name111:$name")
                true
            }
            val destFile = File(fileFold,"live_wallpaper")
            // copyTo is called without overwrite, so it throws if the target already exists.
            // Deleting first keeps a repeat call from falling into the catch.
            if (destFile.exists()) {
                destFile.delete()
            }
            cacheFile.copyTo(destFile)
                true
            } catch (e: Exception) {
                LogUtil.d("zfj2","copy failed:${e.message}")
                false
            }
            }
            // Runs back on viewModelScope's main dispatcher, so the callback can touch views. Any
            // exception during the copy arrives here as false instead of escaping.
            onCompleted(copied)
        }
    }
}
