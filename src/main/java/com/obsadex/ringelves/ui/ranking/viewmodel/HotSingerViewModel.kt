/*
 * Loads the singer list 15 at a time from the repository, sending page 1 results to singers and
 * later pages to moreSingers. resetPage sets the page counter to 1 and nextPage increments it, and
 * each then calls loadSingers, which reads the counter when it launches the request.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class HotSingerViewModel : BaseViewModel<ApiRepository>() {

    private var page = 1
    val singers = MutableLiveData<List<Any>>()
    val moreSingers = MutableLiveData<List<Any>>()


    fun loadSingers() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            val requestedPage = page
            params["page"] = requestedPage
            params["pageSize"] = 15
            repository.getSingers(params).success {
                // The requested page decides the target LiveData, even if page changes
                // before the request returns.
                if (requestedPage == 1) {
                    // toList hands observers a new list rather than the response's own list
                    // object.
                    singers.value = it.list.toList()
                } else {
                    moreSingers.value = it.list.toList()
                }
            }.defaultFailedAndError()
        }
    }

    fun nextPage() {
        page++
        loadSingers()
    }

    fun resetPage() {
        page = 1
        loadSingers()
    }

}
