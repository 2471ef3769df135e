/*
 * Loads singers twenty per page as type 1 multi-type items and splits delivery across two LiveData
 * streams. The first page after construction or refresh goes to the primary stream, and later
 * pages go to the secondary stream. The page field decides both the request and the target stream,
 * and it advances only on success.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class SingersFragmentViewModel2 : BaseViewModel<ApiRepository>() {

    private var primaryLiveData = MutableLiveData<MutableList<SingersMultiItem>>()
    private var secondaryLiveData = MutableLiveData<MutableList<SingersMultiItem>>()
    private var keyword = ""
    private var page = 1


    fun getPrimaryLiveData(): MutableLiveData<MutableList<SingersMultiItem>> {
        return primaryLiveData
    }

    fun getSecondaryLiveData(): MutableLiveData<MutableList<SingersMultiItem>> {
        return secondaryLiveData
    }

    fun loadNextPage() {
        loadSingers(page)
    }

    fun refresh() {
        page = 1
        loadSingers(1)
    }

    private fun loadSingers(page: Int) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["page"] = page.toString()
            map["pageSize"] = "20"
            repository.getSingers(map).success {
                val data = mutableListOf<SingersMultiItem>()
                it.list.forEach {
                    data.add(SingersMultiItem(it, 1))
                }
                // This checks the field, not the parameter, when the response arrives. After
                // refresh the field is 1, so that page lands in primary and the field becomes 2,
                // which sends the next loadNextPage result to secondary.
                if (this@SingersFragmentViewModel2.page == 1) {
                    primaryLiveData.value = data
                } else {
                    secondaryLiveData.value = data
                }
                // The field is not advanced on failure, so the same page is requested again on the
                // next call.
                this@SingersFragmentViewModel2.page = this@SingersFragmentViewModel2.page + 1
            }.defaultFailedAndError()
        }
    }
}
