/*
 * Sends collect and uncollect requests and fetches video details through the repository. Each
 * request runs in viewModelScope, so it is cancelled with the ViewModel. Callers receive results
 * through callbacks that run only on success. Failures go to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.VideoDetailBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch

class CallPreviewViewModel : BaseViewModel<ApiRepository>() {

    fun collectRing(id: String, collect: Boolean, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["type"] = 2//2。视频
            // For example, collect=false sends {id, type=2, isCollect=2}.
            map["isCollect"] = if (collect) 1 else 2//1。收藏 2。取消收藏
            LogUtil.d("zfj", "收藏id:" + id)
            repository.doRingCollectRing(map).success {
                if (collect) {
                    ToastUtil.showShort("收藏成功")
                } else {
                    ToastUtil.showShort("取消收藏成功")
                }
                // The callback receives the state that was requested, not one read back from the
                // response.
                success.invoke(collect)
            }.defaultFailedAndError()
        }
    }


    fun loadVideoDetail(id: String, success: (VideoDetailBean) -> Unit) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            // The caller's callback receives the parsed bean directly; nothing is cached here.
            repository.getVideoInfo(map).success {
                success(it)
            }.defaultFailedAndError()
        }
    }

}
