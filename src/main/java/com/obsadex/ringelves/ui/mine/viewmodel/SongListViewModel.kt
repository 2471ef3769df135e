/*
 * Exposes three independent repository requests. Each one is launched in viewModelScope and
 * publishes its whole response bean to its own LiveData on success. No state or call order is
 * shared between them. Calling a load again replaces the previous value once the new response
 * succeeds, and these methods never set a value on failure.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class SongListViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Filled by loadColorRingSheet with the response of the most recently completed successful
     * load, whatever id it was requested with.
     */
    private val colorRingListLiveData = MutableLiveData<ColorRingListBean>()

    private val unusedLiveData = MutableLiveData<Any>()
    private val specialListLiveData = MutableLiveData<RingGetRingListBean>()
    private val ringListLiveData = MutableLiveData<RingGetRingListBean>()

    fun loadSpecialList() {
        viewModelScope.launch {
            // No parameters are sent, and the empty map is passed as is.
            val map = hashMapOf<String, Any>()
            repository.getColorRingsSpecialList(map).success {
                specialListLiveData.value = it
            }.defaultFailedAndError()
        }
    }

    fun getSpecialListLiveData(): MutableLiveData<RingGetRingListBean> {
        return specialListLiveData
    }

    fun loadRingList() {
        viewModelScope.launch {
            // The id is fixed here rather than taken from the caller, so every call fetches the
            // same list.
            val map = hashMapOf<String, Any>("id" to "317133")
            repository.doRingGetRingList(map).success {
                ringListLiveData.value = it
            }.defaultFailedAndError()
        }
    }

    fun getRingListLiveData(): MutableLiveData<RingGetRingListBean> {
        return ringListLiveData
    }

    /**
     * Unlike the other two loaders, this one takes the request id from the caller.
     */
    fun loadColorRingSheet(id: String) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>("id" to id)
            repository.doColorRingGetColorRingSheetList(map)
                .success {
                    colorRingListLiveData.value = it
                }.defaultFailedAndError()
        }
    }

    fun getColorRingListLiveData(): MutableLiveData<ColorRingListBean> {
        return colorRingListLiveData
    }

}
