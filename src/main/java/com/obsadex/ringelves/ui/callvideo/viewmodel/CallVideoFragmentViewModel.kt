/*
 * Fetches video categories and publishes them through a LiveData that the fragment observes.
 */
package com.obsadex.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.ColsBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class CallVideoFragmentViewModel : BaseViewModel<ApiRepository>() {


    /**
     * Stays unset until the first successful load, and is replaced on each later success.
     */
    val categories = MutableLiveData<List<ColsBean>>()

    fun loadCategories() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // Sends an empty map. If data or cols is null, the previous list is kept.
            repository.getVideoCategory(map).success {
                it.data?.cols?.let { cols ->
                    categories.value = cols
                }

            }.defaultFailedAndError()
        }
    }
}
