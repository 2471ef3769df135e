/*
 * Pages through either the singer list or one singer's rings from the repository, sending page 1
 * to one LiveData and later pages to its "more" counterpart. A single page counter is shared by
 * both kinds of request: refresh resets it to 1, loadMore requests whatever it currently holds,
 * and each successful response advances it.
 */
package com.obsadex.ringelves.ui.district.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.Singer
import com.obsadex.ringelves.repository.bean.SingersBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import java.util.HashMap

class SingerViewModel :BaseViewModel<ApiRepository>() {
    val singers = MutableLiveData<List<Singer>>()
    val moreSingers = MutableLiveData<List<Singer>>()
    val rings = MutableLiveData<RingGetRingListBean>()
    val moreRings = MutableLiveData<RingGetRingListBean>()
    /**
     * The next page loadMore will request; it only advances on success, so a failed call leaves it
     * on the same page for the next loadMore.
     */
    private var page = 1
    fun fetchRings(page:Int,artistId: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["pageSize"] = "20"
            params["id"] = artistId
            repository.doRingGetSingerRings(params).success {
                // The page parameter shadows the field, so this check uses the requested page;
                // after refresh, page 1 goes to rings and the field becomes 2.
                if (page == 1)
                    rings.value = it
                else
                    moreRings.value = it
                this@SingerViewModel.page++
            }.defaultFailedAndError()
        }
    }
    fun fetchSingers(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["pageSize"] = "20"
            repository.getSingers(params).success {
                val singerList = arrayListOf<Singer>()
                // Copies the response entries into a new list before publishing.
                it.list.forEach {bean ->
                    singerList.add(bean)
                }
                if (page == 1)
                    singers.value = singerList
                else
                    moreSingers.value = singerList
                this@SingerViewModel.page++
            }.defaultFailedAndError()
        }
    }



    // An artistId of -1 loads the singer list instead of one singer's rings
    fun loadMore(artistId: Int = -1) {
        if (artistId == -1)
            fetchSingers(page)
        else
            fetchRings(page, artistId)
    }


    fun refresh(artistId: Int = -1) {
        // Reset before fetching so the request is page 1 and its result lands in singers or rings.
        page = 1
        if (artistId == -1)
            fetchSingers(page)
        else
            fetchRings(page, artistId)
    }
}
