/*
 * Runs paged video searches for a stored keyword and publishes the mapped VideoBean lists through
 * two LiveData streams, one for the first page and one for later pages. refresh resets the page
 * counter and loads page 1, while loadMore requests the counter's current page, which moves
 * forward only after a success. Failures and errors are handed to defaultFailedAndError instead of
 * a flag kept here.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.VideoBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class SearchVideoFragmentViewModel : BaseViewModel<ApiRepository>() {

    /**
     * This starts at 1. After page 1 succeeds it is 2, so loadMore then fetches page 2.
     */
    private var pageIndex = 1

    var firstPageVideos = MutableLiveData<List<VideoBean>>()
        private set
    var moreVideos = MutableLiveData<List<VideoBean>>()
        private set

    private var searchKeywords = ""

    // Page 1 results go to firstPageVideos, later pages to moreVideos
    fun search(page: Int) {
        viewModelScope.launch {
            // The query is built from the last setKeywords value with a fixed page size of 20.
            val params = hashMapOf<String, Any>().apply {
                put("keywords", searchKeywords)
                put("page", page)
                put("pageSize", 20)
            }
            repository.searchVideo(params).success { videoResult ->
                val videos = mutableListOf<VideoBean>()
                // A null data list publishes an empty list and still advances pageIndex.
                videoResult.data?.forEach { data ->
                    val video = VideoBean(
                        id = data.id ?: "",
                        title = data.nm ?: "",
                        coverImgUrl = data.pvurl ?: "",
                        videoUrl = data.url ?: "",
                        listencount = data.listencount ?: "",
                        collectCount = "${data.collects_count}",
                        isCollect = "0",
                    )
                    // Null strings become empty, collectCount is collects_count turned into text,
                    // and isCollect always starts as "0".
                    videos.add(video)
                }

                pageIndex++
                if (page == 1) {
                    firstPageVideos.value = videos
                } else {
                    moreVideos.value = videos
                }
            }.defaultFailedAndError()
        }
    }

    fun setKeywords(keywords: String) {
        this.searchKeywords = keywords
    }

    /**
     * Because pageIndex rises only on success, calling this after a failure requests the same page
     * again.
     */
    fun loadMore() {
        search(pageIndex)
    }

    fun refresh() {
        // The counter is reset before the request, so a successful page 1 leaves pageIndex at 2.
        pageIndex = 1
        search(1)
    }
}
