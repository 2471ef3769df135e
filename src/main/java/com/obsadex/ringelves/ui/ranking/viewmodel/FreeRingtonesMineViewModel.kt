/*
 * Fetches the user's collected ringtones from repository.myCollect page by page, plus a list of
 * ring bill entries from repository.getRingBell, and publishes each result to LiveData. The page
 * counter is shared by loadRingtones, nextPage and refresh: refresh resets it to 1, nextPage
 * advances it, and each load reads it once. createRingBell sends a name and, after a successful
 * response, reloads billList through loadRingBell.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FreeRingtonesMineViewModel : BaseViewModel<ApiRepository>() {

    val ringtones = MutableLiveData<List<RingtoneBean>>()

    val moreRingtones = MutableLiveData<List<RingtoneBean>>()

    val billList = MutableLiveData<List<RingBillBean>>()

    /**
     * Next page to request; it starts at 1, and only nextPage and refresh change it.
     */
    private var page = 1

    fun createRingBell(name: String) {
        viewModelScope.launch {

            val map = hashMapOf<String, Any>()
            map["name"] = name
            defaultFailedAndError(request {
                apiService
                    .createRingBell(map)
            }.success {
                // Runs only inside the success block, so billList is reloaded after a successful
                // create, with a 500 ms pause first.
                delay(500L)
                loadRingBell()
            })
        }
    }


    fun loadRingtones() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["type"] = 1
            // Read once before the request, so a nextPage or refresh that runs while this call is
            // pending cannot change whether this response goes to ringtones or moreRingtones.
            val requestedPage = page
            map["page"] = requestedPage
            map["pageSize"] = 20
            repository.myCollect(map).apply {
                defaultFailedAndError(success {
                    val list = ArrayList<RingtoneBean>()
                    // A null list yields an empty page. Null fields become empty strings, so a
                    // missing duration shows as "", while the raw item is kept in data.
                    it.list?.forEach { ringItem ->
                        list.add(
                            RingtoneBean(
                                ringItem.media_id ?: "",
                                ringItem.audio_url ?: "",
                                ringItem.img_url ?: "",
                                ringItem.title ?: "",
                                ringItem.singer ?: "",
                                ringItem.duration ?: "",
                                ringItem.listen_count ?: "",
                                ringItem.desc ?: "",
                                isCrbt = false,
                                data = ringItem
                            )
                        )
                    }
                    // The first page replaces the list, later pages are appended by the observer
                    if (requestedPage == 1){
                        ringtones.value = list
                    } else{
                        moreRingtones.value = list
                    }
                })
            }
        }
    }

    fun loadRingBell() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            repository.getRingBell(map).apply {
                defaultFailedAndError(success {
                    val ringItems = ArrayList<RingBillBean>()
                    it.forEach { ringItem ->
                        ringItems.add(
                            RingBillBean(
                                RingBillTypeEnum.RING_BILL,
                                ringItem.id,
                                ringItem.sheet_name,
                                ringItem.ring_sheet_items_count,
                                ringItem.cover_img,
                                ringItem.desc,
                            )
                        )
                    }
                    // A CREATE entry with empty strings and a null cover and desc is always
                    // appended last, so billList is never empty: three server entries give four
                    // items, and zero give one.
                    ringItems.add(
                        RingBillBean(
                            RingBillTypeEnum.CREATE,
                            "",
                            "",
                            "",
                            null,
                            null,
                        )
                    )

                    billList.value = ringItems
                })
            }
        }
    }

    fun nextPage(){
        // Advancing before loading makes the request use page 2 or later, so its result goes to
        // moreRingtones.
        page++
        loadRingtones()
    }

    fun refresh() {
        // Resetting to 1 makes the next result go to ringtones rather than moreRingtones.
        page = 1
        loadRingtones()
    }
}
