/*
 * Fetches ringtone lists from ApiRepository in coroutines tied to the ViewModel, maps each raw
 * response item into a RingtoneBean, and publishes the result through LiveData that the UI reads
 * via the getter methods. Each paged loader picks its output by page number: page 1 goes to a
 * first-page LiveData and any other page to a matching "more" LiveData, so callers observe both to
 * tell a fresh list from a continuation. loadColorRings can also wrap beans into RingToneMultiItem
 * rows with feed ad rows spliced in, using an ad counter that lives as long as the ViewModel.
 * Results are published only inside the success block; other outcomes go to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch

class FindViewModel() : BaseViewModel<ApiRepository>(){

    private val recommendList = MutableLiveData<List<RingtoneBean>>()
    private val multiItemList = MutableLiveData<List<RingToneMultiItem>>()
    private val moreMultiList = MutableLiveData<List<RingToneMultiItem>>()
    private val firstPageList = MutableLiveData<List<RingtoneBean>>()
    private val morePageList = MutableLiveData<List<RingtoneBean>>()
    private val specialFirstPageList = MutableLiveData<List<RingtoneBean>>()
    private val specialMorePageList = MutableLiveData<List<RingtoneBean>>()
    private val typeFirstPageList = MutableLiveData<List<RingtoneBean>>()
    private val typeMorePageList = MutableLiveData<List<RingtoneBean>>()

    private var currentPage = 1
    /**
     * Counts ringtones placed by loadColorRings in multi mode and is never reset, so ad positions
     * carry on across pages and repeated loads. Because it starts at 1 and is tested before it is
     * incremented, ads follow the 6th, 12th, 18th ringtone and so on.
     */
    private var adCounter: Int = 1 // 初始化广告计数器
    /**
     * Divisor of the ad modulo check, so it must stay above zero.
     */
    private var adInterval: Int = 6

    /**
     * 获取彩铃列表
     */
    fun loadColorRings(page: Int, pageSize: Int = 20, useMulti: Boolean = false) {
        // viewModelScope runs on the main dispatcher, so the LiveData values below can be assigned
        // directly, and the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            params["pageSize"] = pageSize

            val result = repository.getColorRingsSpecialList(params)

            result.success {
                val ringtones = mutableListOf<RingtoneBean>()
                // A null data list leaves ringtones empty, and that empty list is still published.
                // A null item becomes a bean with every text field empty. The raw item is passed
                // as the last constructor argument.
                it.data?.forEach { item ->
                    ringtones.add(
                        RingtoneBean(
                            id = item?.media_id.orEmpty(),
                            url = item?.audiourl.orEmpty(),
                            iconUrl = item?.imgurl.orEmpty(),
                            musicName = item?.title.orEmpty(),
                            singer = item?.singer.orEmpty(),
                            duration = item?.duration.orEmpty(),
                            playCount = item?.listencount.orEmpty(),
                            desc = item?.aword.orEmpty(),
                            isCrbt = false,
                            item,
                        )

                    )
                }

                // Example: page 1 with 20 items moves adCounter from 1 to 21, with ads after items
                // 6, 12 and 18. The first item of page 2 is then counted as 21, so that page's
                // first ad follows its 4th item (count 24).
                if (useMulti) {
                    val list = mutableListOf<RingToneMultiItem>()
                    ringtones.forEach { ring ->
                        list.add(RingToneMultiItem(ringtoneBean = ring, itemType = 1))
                        // 每隔 adInterval 条插入一条广告
                        if (adCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                            // The ad row reuses the current ringtone bean and differs only in
                            // itemType 2, versus 1 for a ringtone row.
                            list.add(RingToneMultiItem(ring, 2))
                        }
                        adCounter++
                    }

                    // The page argument alone decides the target: any value other than 1 is
                    // treated as a later page.
                    if (page == 1) {
                        multiItemList.value = list
                    } else {
                        moreMultiList.value = list
                    }
                } else {
                    if (page == 1) {
                        firstPageList.value = ringtones
                    } else {
                        morePageList.value = ringtones
                    }
                }
                currentPage++
            }.defaultFailedAndError()
        }
    }

    /**
     *  获取铃声推荐
     */
    fun loadRecommend() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            // Sends an empty parameter map and is not paged, so each success replaces
            // recommendList as a whole.
            val result = repository.getRingRecommend(params)

            result.success {
                val ringtones = mutableListOf<RingtoneBean>()
                // The id comes from item.id here, while loadColorRings takes it from media_id.
                it.data?.forEach { item ->
                    ringtones.add(
                        RingtoneBean(
                            id = item?.id.orEmpty(),
                            url = item?.audiourl.orEmpty(),
                            iconUrl = item?.imgurl.orEmpty(),
                            musicName = item?.title.orEmpty(),
                            singer = item?.singer.orEmpty(),
                            duration = item?.duration.orEmpty(),
                            playCount = item?.listencount.orEmpty(),
                            desc = item?.aword.orEmpty(),
                            isCrbt = false,
                            item,
                        )
                    )
                }
                recommendList.value = ringtones
            }.defaultFailedAndError()
        }
    }

    /**
     * 获取专题列表
     */
    fun loadSpecialList(type: String, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            params["pageSize"] = pageSize
            // type selects which list the server returns. It is sent with page and pageSize, and
            // none of them are checked here.
            params["type"] = type

            val result = repository.getSpecialList(params)

            result.success {
                val ringtones = mutableListOf<RingtoneBean>()
                it.data?.forEach { item ->
                    ringtones.add(
                        RingtoneBean(
                            id = item?.id.orEmpty(),
                            url = item?.audiourl.orEmpty(),
                            iconUrl = item?.imgurl.orEmpty(),
                            musicName = item?.title.orEmpty(),
                            singer = item?.singer.orEmpty(),
                            duration = item?.duration.orEmpty(),
                            playCount = item?.listencount.orEmpty(),
                            desc = item?.aword.orEmpty(),
                            isCrbt = false,
                            item,
                        )
                    )
                }

                if (page == 1) {
                     specialFirstPageList.value = ringtones
                } else {
                     specialMorePageList.value = ringtones
                }
                currentPage++
            }.defaultFailedAndError()
        }
    }

    /**
     * 根据类型获取列表
     */
    fun loadTypeList(type: String, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            params["pageSize"] = pageSize
            params["type"] = type

            // Uses the same endpoint and parameters as loadSpecialList. Only the LiveData it
            // publishes to differs, so results from the two loaders stay in separate streams.
            val result = repository.getSpecialList(params)

            result.success {
                val ringtones = mutableListOf<RingtoneBean>()
                it.data?.forEach { item ->
                    ringtones.add(
                        RingtoneBean(
                            id = item?.id.orEmpty(),
                            url = item?.audiourl.orEmpty(),
                            iconUrl = item?.imgurl.orEmpty(),
                            musicName = item?.title.orEmpty(),
                            singer = item?.singer.orEmpty(),
                            duration = item?.duration.orEmpty(),
                            playCount = item?.listencount.orEmpty(),
                            desc = item?.aword.orEmpty(),
                            isCrbt = false,
                            item,
                        )
                    )
                }

                if (page == 1) {
                    typeFirstPageList.value = ringtones
                } else {
                    typeMorePageList.value = ringtones
                }
                currentPage++
            }.defaultFailedAndError()
        }
    }

    /** 推荐铃声列表 */
    fun getRecommendList(): MutableLiveData<List<RingtoneBean>> {
        // Every getter returns the MutableLiveData itself, so a holder can set values as well as
        // observe them.
        return recommendList
    }

    /** 多条目列表（铃声 + 广告） */
    fun getMultiItemList(): MutableLiveData<List<RingToneMultiItem>> {
        return multiItemList
    }


    /** 分页-更多：多条目 */
    fun getMoreMultiList(): MutableLiveData<List<RingToneMultiItem>> {
        return moreMultiList
    }

    /** 普通列表首页 */
    fun getFirstPageList(): MutableLiveData<List<RingtoneBean>> {
        return firstPageList
    }

    /** 分页-更多：普通列表 */
    fun getMorePageList(): MutableLiveData<List<RingtoneBean>> {
        return morePageList
    }

    fun getSpecialFirstPageList(): MutableLiveData<List<RingtoneBean>> {
        return specialFirstPageList
    }

    fun getSpecialMorePageList(): MutableLiveData<List<RingtoneBean>> {
        return specialMorePageList
    }

    fun getTypeFirstPageList(): MutableLiveData<List<RingtoneBean>> {
        return typeFirstPageList
    }

    fun getTypeMorePageList(): MutableLiveData<List<RingtoneBean>> {
        return typeMorePageList
    }

}
