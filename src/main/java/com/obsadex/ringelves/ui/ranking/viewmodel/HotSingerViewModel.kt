package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Singers load 15 per page: page 1 fills singers, later pages go to moreSingers.
 */
class HotSingerViewModel : BaseViewModel<ApiRepository>() {

    private var page = 1
    val singers = MutableLiveData<List<Any>>()
    val moreSingers = MutableLiveData<List<Any>>()


    fun loadSingers() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["pageSize"] = 15
            repository.getSingers(params).success {
                // page is read after the request returns, so a page change in between sends
                // results to the other LiveData.
                if (page == 1) {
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

    /**
     * Back to page 1 so the next result replaces singers instead of appending.
     */
    fun resetPage() {
        page = 1
        loadSingers()
    }

}
