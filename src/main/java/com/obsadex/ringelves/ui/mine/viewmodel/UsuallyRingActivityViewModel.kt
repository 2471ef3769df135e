/*
 * Loads pages of type-1 rings, 20 per page. Page 1 goes to one LiveData and every later page to
 * another, while page holds the next page to request.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class UsuallyRingActivityViewModel : BaseViewModel<ApiRepository>() {

    private var firstListLiveData = MutableLiveData<List<UsuallyBean>?>()
    private var secondListLiveData = MutableLiveData<List<UsuallyBean>?>()
    private var page = 1

    fun getFirstListLiveData() = firstListLiveData
    fun getSecondListLiveData() = secondListLiveData
    /**
     * After a successful load, page already points past the page just loaded.
     */
    fun reloadCurrentPage() {
        loadUsuallyRings(page)
    }

    fun refresh() {
        page = 1
        loadUsuallyRings(page)
    }

    fun loadUsuallyRings(loadPage: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>(
                "type" to 1,
                "page" to loadPage,
                "pageSize" to 20
            )
            getRepository().getUsually(params).success {
                // Advances after any success, whatever loadPage was. After refresh succeeds, page
                // is 2, so reloadCurrentPage fetches page 2 into the second list.
                page++
                if (loadPage == 1) {
                    firstListLiveData.value = it.data
                } else {
                    secondListLiveData.value = it.data
                }
            }.defaultFailedAndError()
        }
    }
}
