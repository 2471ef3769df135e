/*
 * Fetches a video list one page at a time and publishes each batch to one of two LiveData streams.
 * Page 1 goes to RefreshLiveData and later pages go to LoadMoreLiveData. reload resets the page
 * and the running item counter before fetching page 1, while loadNextPage fetches whatever page is
 * current. Each video becomes a type-1 item. When ads are enabled, a type-2 item wrapping the same
 * bean follows every adInterval-th video, counted across pages. Null data and failed requests
 * publish an empty list to the stream that matches the page.
 */
package com.obsadex.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.repository.failedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.DeviceUtils

class CallVideoVpFragmentViewModel : BaseViewModel<ApiRepository>() {
    val RefreshLiveData = MutableLiveData<MutableList<VideoMultiItem>>()
    val LoadMoreLiveData = MutableLiveData<MutableList<VideoMultiItem>>()

    var id: String = ""
    private var page = 1
    /**
     * Counts videos across all loaded pages, so ad positions carry on from one page to the next.
     * With interval 6 and a start of 1, the sixth video (count 6) gets an ad after it, and so does
     * the twelfth.
     */
    private var itemCount = 1
    private var adInterval = 6

    init {
        // Widens the gap between feed ads from 6 to 8 videos when this device check passes.
        if (DeviceUtils.useWideAdInterval()) {
            adInterval = 8
        }
    }

    private fun loadVideos(pageNum: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = pageNum
            params["pageSize"] = "20"
            params["id"] = id

            // Page 1 sends its batch to RefreshLiveData and any other page to LoadMoreLiveData, so
            // observers can tell a replacement apart from an append.
            repository.getVideoList(params).success {
                if (it.data == null) {
                    if (pageNum == 1) {
                        RefreshLiveData.value = mutableListOf()
                    } else {
                        LoadMoreLiveData.value = mutableListOf()
                    }
                } else {
                    val itemList = mutableListOf<VideoMultiItem>()
                    it.data.forEach { videoBean ->
                        itemList.add(VideoMultiItem(videoBean, 1))
                        // a feed ad follows every adInterval-th video unless ads are switched off
                        if (itemCount % adInterval == 0) {
                            if (!ProjectConfig.config.isADFree() && !ProjectConfig.removeAdFeed) {
                                itemList.add(VideoMultiItem(videoBean, 2))
                            }
                        }
                        itemCount++
                    }
                    if (pageNum == 1) {
                        RefreshLiveData.value = itemList
                    } else {
                        LoadMoreLiveData.value = itemList
                    }
                }
                // The page advances only on a successful response, including one with null data. A
                // failed request leaves it unchanged, so the next loadNextPage asks for the same
                // page again.
                page++
            }.failedAndError {
                if (pageNum == 1) {
                    RefreshLiveData.value = mutableListOf()
                } else {
                    LoadMoreLiveData.value = mutableListOf()
                }
            }

        }
    }

    fun loadNextPage() {
        loadVideos(page)
    }

    fun reload() {
        // Resetting itemCount as well makes ad positions restart from the first video of the fresh
        // list.
        page = 1
        itemCount = 1
        loadVideos(page)
    }
}
