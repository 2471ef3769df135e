/*
 * Fetches a singer's rings 15 at a time from the repository and publishes them to one of two
 * LiveData streams: results for page 1 go to rings, and later pages go to moreRings so observers
 * can tell a fresh list from an appended one. Set id first, then call resetPage to start over or
 * nextPage to load the next page. Each of these changes the shared page counter before calling
 * loadSingerRings, which reads that counter when it builds its request. Failures and errors are
 * handed to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class HotSingerListViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Read when each request is built, so it must be set before resetPage or nextPage is called.
     */
    var id = 0
    private var page = 1
    val rings = MutableLiveData<List<RingGetRingInfoDataBean>>()
    val moreRings = MutableLiveData<List<RingGetRingInfoDataBean>>()

    fun loadSingerRings() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            val requestedPage = page
            params["page"] = requestedPage
            params["pageSize"] = 15
            repository.doRingGetSingerRings(params).success {
                it.data?.let {
                    // The requested page decides the target LiveData, even if page changes
                    // before the request returns.
                    if (requestedPage == 1) {
                        rings.value = it
                    } else {
                        moreRings.value = it
                    }
                } ?: let {
                    // Null data still posts an empty list to the matching LiveData, so observers
                    // always get an answer for the page they asked for.
                    val rgi = ArrayList<RingGetRingInfoDataBean>()
                    if (requestedPage == 1) {
                        rings.value = rgi
                    } else {
                        moreRings.value = rgi
                    }
                }
            }.defaultFailedAndError()
        }
    }

    fun nextPage() {
        page++
        loadSingerRings()
    }

    fun resetPage() {
        page = 1
        loadSingerRings()
    }
}
