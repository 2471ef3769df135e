/*
 * Backs the favourite videos screen in the same way. Collected items of type 2 are fetched twenty
 * per page and mapped to VideoBean. Page 1 goes to videoList and later pages go to moreVideoList,
 * with one counter shared by refresh and loadNextPage.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class FavoriteVideoFragmentViewModel : BaseViewModel<ApiRepository>() {
    val videoList = MutableLiveData<MutableList<VideoBean>>()
    val moreVideoList = MutableLiveData<MutableList<VideoBean>>()

    /**
     * Next page number; the loadVideos parameter shadows it, so the increment inside the request
     * uses the qualified this.
     */
    private var page = 1

    fun loadVideos(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("type", 2)  // 视频类型
                put("page", page)
                put("pageSize", 20)
            }
            
            // Each record's audio_url becomes the video URL, collect count and collect flag stay
            // null, and a null list maps to an empty one.
            repository.myCollect(params).success { result ->
                val list = result.list?.map { data ->
                    VideoBean(
                        id = data.media_id ?: "",
                        title = data.title ?: "",
                        coverImgUrl = data.img_url ?: "",
                        videoUrl = data.audio_url ?: "",
                        listencount = data.listen_count ?: "",
                        collectCount = null,
                        isCollect = null
                    )
                } ?: emptyList()
                
                // 更新页码
                this@FavoriteVideoFragmentViewModel.page++
                
                if (page == 1) {
                    videoList.value = list.toMutableList()
                } else {
                    moreVideoList.value = list.toMutableList()
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * Requests whatever page the counter holds, for example 2 after a successful refresh; a second
     * call before the first completes asks for the same page again.
     */
    fun loadNextPage() {
        loadVideos(page)
    }

    fun refresh() {
        page = 1
        loadVideos(page)
    }
}
