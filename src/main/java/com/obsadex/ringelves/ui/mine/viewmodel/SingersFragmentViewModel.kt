/*
 * Loads singers from the repository twenty per page and publishes each page as a list of
 * multi-type items. Each singer becomes a type 1 item, and a type 2 entry follows every
 * adInterval-th singer unless ProjectConfig turns ads off. The page and item counters persist
 * across loads, so loadNextPage continues from the last success and refresh restarts both.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.useShortAdInterval

class SingersFragmentViewModel : BaseViewModel<ApiRepository>() {

    private var singersLiveData = MutableLiveData<MutableList<SingersMultiItem>>()
    private var keyword = ""
    /**
     * Counts singers since the last refresh and starts at 1, so with adInterval 6 the check below
     * fires after the 6th, 12th and later singers.
     */
    private var itemCount = 1
    private var adInterval = 6
    private var page = 1

    init {
        if (useShortAdInterval()) {
            adInterval = 3
        }
    }

    fun getSingersLiveData(): MutableLiveData<MutableList<SingersMultiItem>> {
        return singersLiveData
    }

    fun loadNextPage() {
        loadSingers(page)
    }

    fun refresh() {
        itemCount = 1
        page = 1
        loadSingers(1)
    }

    /**
     * The parameter shadows the page field, and the field advances only on success, so after a
     * failed load the next loadNextPage requests the same page again.
     */
    private fun loadSingers(page: Int) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["page"] = page.toString()
            map["pageSize"] = "20"
            repository.getSingers(map).success {
                val data = mutableListOf<SingersMultiItem>()
                it.list.forEach {
                    data.add(SingersMultiItem(it, 1))
                    // itemCount is not reset per page, so with interval 6, page 2 starts at count
                    // 21 and its first type 2 entry follows its 4th singer, at count 24.
                    if (itemCount % adInterval == 0) {
                        if (!ProjectConfig.getConfig().isADFree && !ProjectConfig.removeAdFeed) {
                            data.add(SingersMultiItem(it, 2))
                        }
                    }
                    itemCount++
                }
                // Replaces the LiveData value with this page's items only, so an observer that
                // wants the full list must append them.
                singersLiveData.value = data
                this@SingersFragmentViewModel.page = this@SingersFragmentViewModel.page + 1
            }.defaultFailedAndError()
        }
    }
}
