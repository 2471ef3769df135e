/*
 * Runs paged ringtone searches for a stored keyword and publishes the results and failure flags
 * through LiveData. setKeywords stores the term, refresh starts again at page 1, and loadMore asks
 * for the page held in pageIndex, which moves forward only after a successful response. Each
 * response is mapped into RingtoneBean objects. A separate call publishes share sheet items.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.error
import com.obsadex.ringelves.repository.failed
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.ShareSheetController

class SearchRingFragmentViewModel : BaseViewModel<ApiRepository>() {
    var firstPageRings = MutableLiveData<List<RingtoneBean>>()
        private set
    var moreRings = MutableLiveData<List<RingtoneBean>>()
        private set
    var firstPageError = MutableLiveData<Boolean>()
        private set
    var moreError = MutableLiveData<Boolean>()
        private set
    val sheetItems = MutableLiveData<List<Any>>()

    /**
     * The next page for loadMore to fetch. Once refresh's page 1 succeeds it becomes 2, so the
     * following loadMore asks for page 2.
     */
    private var pageIndex = 1
    private var searchKeywords = ""

    // Page 1 results go to firstPageRings, later pages to moreRings
    fun search(page: Int) {
        viewModelScope.launch {
            // The query always uses the stored keywords, so setKeywords must run before refresh or
            // loadMore for a new term to apply. The page size is fixed at 20.
            val params = hashMapOf<String, Any>().apply {
                put("keywords", searchKeywords)
                put("page", page)
                put("pageSize", 20)
            }
            repository.searchRing(params).success { searchRingResult ->
                val ringtoneBeans = mutableListOf<RingtoneBean>()
                // A null data list gives an empty list, which is still published and still
                // advances pageIndex.
                searchRingResult.data?.forEach { dataBean ->
                    val ringtoneBean = RingtoneBean(
                        id = dataBean.id ?: "",
                        url = dataBean.audiourl ?: "",
                        iconUrl = dataBean.imgurl ?: "",
                        musicName = dataBean.title ?: "",
                        singer = dataBean.singer ?: "",
                        duration = dataBean.duration ?: "",
                        playCount = dataBean.listencount ?: "",
                        desc = dataBean.aword ?: "",
                        isCrbt = false,
                        data = dataBean
                    )
                    // Each null field from the response becomes an empty string, isCrbt is always
                    // false, and the raw item is kept in data.
                    ringtoneBeans.add(ringtoneBean)
                }
                // This increments the shared counter rather than using page, so a direct search(3)
                // still moves pageIndex by only one.
                pageIndex++

                if (page == 1) {
                    firstPageRings.value = ringtoneBeans
                } else {
                    moreRings.value = ringtoneBeans
                }
            }.error {
                // Error leaves pageIndex unchanged, so the next loadMore asks for the same page
                // again.
                if (page == 1) {
                    firstPageError.value = true
                } else {
                    moreError.value = true
                }
            }.failed { code, msg ->
                ToastUtil.showShort(msg)
                // Unlike the error branch, failed also shows the message as a toast before it sets
                // the same flag.
                if (page == 1) {
                    firstPageError.value = true
                } else {
                    moreError.value = true
                }
            }
        }
    }

    /**
     * The result of buildOwnedSheetItems is assigned inside viewModelScope, so the work is bound
     * to this ViewModel's lifetime.
     */
    fun loadSheetItems() {
        viewModelScope.launch {
            sheetItems.value = ShareSheetController.buildOwnedSheetItems()
        }
    }

    /**
     * This only stores the term. No request starts until search, refresh or loadMore is called.
     */
    fun setKeywords(keywords: String) {
        this.searchKeywords = keywords
    }

    fun loadMore() {
        search(pageIndex)
    }

    fun refresh() {
        pageIndex = 1
        searchKeywords = searchKeywords
        search(1)
    }

}
