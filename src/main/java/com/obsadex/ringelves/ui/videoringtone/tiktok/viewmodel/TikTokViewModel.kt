/*
 * Loads one page of videos for a category through the repository and publishes it in LiveData for
 * observers. Each call advances the page counter, so repeated calls fetch successive pages of 20.
 */
package com.obsadex.ringelves.ui.videoringtone.tiktok.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class TikTokViewModel : BaseViewModel<ApiRepository>() {

    var page = 0

    val videos = MutableLiveData<MutableList<VideoBean>?>()

    fun loadVideos(categoryId: String) {
        viewModelScope.launch {
            // The counter is raised before the request, so the first call asks for page 1.
            page++

            val paramsMap = HashMap<String, Any>()
            paramsMap["id"] = categoryId
            paramsMap["page"] = page
            paramsMap["pageSize"] = 20

            repository.getVideoList(paramsMap)
                .success {
                    // Replaces the whole list with only this page, and null data posts null.
                    videos.value = it.data?.toMutableList()
                }.defaultFailedAndError()
        }
    }
}
