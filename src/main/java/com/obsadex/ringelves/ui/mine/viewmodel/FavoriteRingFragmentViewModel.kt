/*
 * Backs the favourite ringtones screen. It requests the user's collected items of type 1 from the
 * repository, twenty at a time, and converts each record into a RingtoneBean. The first page and
 * each later page are published through separate LiveData, so the view can replace the list or add
 * to it. One shared page counter ties refresh and loadNextPage together. loadCenterInfo and
 * clearList fill two further, independent LiveData.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ShareSheetController

class FavoriteRingFragmentViewModel : BaseViewModel<ApiRepository>() {
    // 分页数据
    private val page = MutableLiveData<MutableList<RingtoneBean>>()
    /**
     * Returns the private page LiveData itself, typed as mutable; it only receives results for
     * page 1.
     */
    val ringList: MutableLiveData<MutableList<RingtoneBean>>
        get() = page
    /**
     * Carries only the items of the latest page after the first, not the accumulated list.
     */
    val moreRingList = MutableLiveData<MutableList<RingtoneBean>>()
    val emptyState = MutableLiveData<List<MoreSheetBean>>()

    /**
     * Next page to request, starting at 1 and rising by one after each successful load: refresh
     * loads page 1 and leaves it at 2, then loadNextPage loads page 2 and leaves it at 3.
     */
    private var currentPage = 1

    private val centerInfo = MutableLiveData<CenterInfoBean?>()
    val centerInfoData: LiveData<CenterInfoBean?> get() = centerInfo

    /**
     * Sends an empty parameter map and posts the returned center info, which the LiveData type
     * allows to be null.
     */
    fun loadCenterInfo() {
        viewModelScope.launch {
            repository.doCenterCenterInfo(hashMapOf<String, Any>()).success {
                centerInfo.value = it
            }.defaultFailedAndError()
        }
    }

    fun loadFavoriteRings(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("type", 1)
                put("page", page)
                put("pageSize", 20) // 每页20条
            }
            // A null list becomes an empty list, and each null field becomes an empty string, so
            // every bean has non-null text; the raw record is kept in data.
            repository.myCollect(params).success { result ->
                val ringtoneList = result.list?.map { data ->
                    RingtoneBean(
                        id = data.media_id ?: "",
                        url = data.audio_url ?: "",
                        iconUrl = data.img_url ?: "",
                        musicName = data.title ?: "",
                        singer = data.singer ?: "",
                        duration = data.duration ?: "",
                        playCount = data.listen_count ?: "",
                        desc = data.desc ?: "",
                        isCrbt = false,
                        data = data // 保存完整的收藏数据
                    )
                } ?: emptyList()
                // Runs for any page argument, including a direct call with page 1, and only inside
                // the success block, so a failed request leaves the next page unchanged.
                currentPage++
                if (page == 1) {
                    // The parameter named page shadows the LiveData field, so the qualified
                    // receiver is needed to reach the field.
                    this@FavoriteRingFragmentViewModel.page.value = ringtoneList.toMutableList()
                } else {
                    moreRingList.value = ringtoneList.toMutableList()
                }
            }.defaultFailedAndError()
        }
    }

    fun clearList() {
        viewModelScope.launch {
            // Posts whatever buildOwnedSheetItems returns to emptyState; nothing is removed from
            // ringList or moreRingList here.
            val list = ShareSheetController.instance.buildOwnedSheetItems()
            emptyState.value = list
        }
    }

    fun loadNextPage() {
        loadFavoriteRings(currentPage)
    }

    fun refresh() {
        // Reset before loading so the request asks for page 1 and its result replaces ringList
        // instead of going to moreRingList.
        currentPage = 1
        loadFavoriteRings(currentPage)
    }
}
