/*
 * Loads one sheet's rings from ApiRepository, maps each item into a RingtoneBean and publishes the
 * list. Removing a ring sends a delete and then reloads the whole sheet. setSheetId must run
 * first, since both requests read sheetId.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ShareSheetController

class SongSheetActivityViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Stays at its default until setSheetId runs, so earlier calls send that default as the id.
     */
    private var sheetId = ""

    private val songSheetLiveData = MutableLiveData<List<RingtoneBean>>()
    /**
     * Read-only view of songSheetLiveData, so observers cannot set values.
     */
    val songRingsLiveData: LiveData<List<RingtoneBean>> = songSheetLiveData

    private val emptyRingsLiveData = MutableLiveData<List<Any>>()

    fun setSheetId(id: String) {
        this.sheetId = id
    }

    fun loadSheetRings() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to sheetId)
            getRepository().myRingSheetItem(params).success { data ->
                val list = mutableListOf<RingtoneBean>()
                // A null data.list still publishes an empty list, replacing the previous value.
                data.list?.forEach { item ->
                    val bean = RingtoneBean(
                        item.ring_id ?: "",
                        item.audio_url ?: "",
                        item.img_url ?: "",
                        item.title ?: "",
                        item.singer ?: "",
                        item.duration ?: "",
                        item.listen_count ?: "",
                        item.desc ?: "",
                        false,
                        item
                    )
                    list.add(bean)
                }
                songSheetLiveData.value = list
            }.defaultFailedAndError()
        }
    }

    fun removeRingFromSheet(ringId: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>(
                "id" to ringId,
                "sheetId" to sheetId
            )
            // The sheet is reloaded only on a successful delete, and ringId goes out as "id".
            getRepository().delRingSheetItem(params).success {
                // 删除成功后重新加载列表
                loadSheetRings()
            }.defaultFailedAndError()
        }
    }

    fun clearRings() {
        viewModelScope.launch {
            // Replaces this value with the result of buildOtherSheetItems and leaves
            // songSheetLiveData untouched.
            emptyRingsLiveData.value = ShareSheetController.instance.buildOtherSheetItems()
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also set it.
     */
    fun getEmptyRingsLiveData() = emptyRingsLiveData
}
