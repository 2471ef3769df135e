/*
 * Loads pages of ringtones for one home tab from the repository and publishes them as LiveData for
 * the fragment to observe. Public calls pick a loader: loadPage for sheet, singer, rank, category
 * and colour-ring sheet lists, loadRankPage for the rank tab, and loadTypePage for one category.
 * Each loader maps response records to RingtoneBean, turning null fields into empty strings, and
 * loadPage also wraps them into RingToneMultiItem entries with feed-ad slots. All loaders share
 * one pageNumber, which refresh-style calls reset to 1 and each successful response advances,
 * while ad placement uses an itemCounter that carries across pages. setSheetId must run before any
 * sheet-based load, and adEnabled must be set before setSheetId for it to change adInterval.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.AdStateChecks
import unnamed.ShareSheetController

class HomeVpFragmentViewModel : BaseViewModel<ApiRepository>() {

    /**
     * 1-based position of the next ring across every page loaded so far. It is not reset between
     * pages, so ad slots continue the count from the previous page.
     */
    private var itemCounter = 1
    /**
     * Number of rings per ad slot. init picks 3 for the listed flavours and 4 for the rest, and
     * setSheetId may change it, so a load sees whatever value the last setSheetId left.
     */
    var adInterval: Int
        private set
    /**
     * Read by setSheetId for the Nu and Xi flavours and by the extra-ad check in the category
     * branch of loadPage.
     */
    var adEnabled: Boolean = false
    /**
     * Next page to request. It is incremented only inside success callbacks, so after a failed
     * request the next call asks for the same page again.
     */
    private var pageNumber = 1

    /**
     * Filled only by loadRankPage: page 1 goes here and later pages go to rankNextPage. Both hold
     * plain RingtoneBean lists, not multi-items.
     */
    val rankFirstPage = MutableLiveData<Any>()
    var rankNextPage = MutableLiveData<Any>()
        private set
    /**
     * loadPage posts page 1 here and later pages to nextPageRings. In ring mode the same list also
     * goes to firstPageItems or nextPageItems; the other modes fill only this pair.
     */
    val firstPageRings = MutableLiveData<List<RingToneMultiItem>>()
    val nextPageRings = MutableLiveData<List<RingToneMultiItem>>()
    val sheetRings = MutableLiveData<Any>()
    var firstPageItems = MutableLiveData<List<RingToneMultiItem>>()
        private set
    var nextPageItems = MutableLiveData<List<RingToneMultiItem>>()
        private set
    /**
     * Reading this lateinit property before setSheetId throws
     * UninitializedPropertyAccessException. Rank requests parse it with toInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private lateinit var sheetId: String

    init {
        adInterval =
            if (AdStateChecks.isFlavorAlpha() || AdStateChecks.isFlavorBeta() || AdStateChecks.isFlavorGamma() ||
                AdStateChecks.isFlavorDelta() || AdStateChecks.isFlavorEpsilon() || AdStateChecks.isFlavorZeta() ||
                AdStateChecks.isFlavorEta() || AdStateChecks.isFlavorTheta() || AdStateChecks.isFlavorIota() ||
                AdStateChecks.isFlavorKappa() || AdStateChecks.isFlavorLambda()
            )
                3
            else 4
    }

    // Wraps rings into list items, inserting an empty feed-ad item every adInterval rings.
    private fun buildMultiItems(list: List<RingtoneBean>?): List<RingToneMultiItem> {
        val result = mutableListOf<RingToneMultiItem>()
        // A null list yields an empty result and leaves itemCounter unchanged.
        list?.forEach { bean ->
            result.add(RingToneMultiItem(bean, 1))
            // Example with adInterval 3 and itemCounter starting at 1: ads follow the 3rd, 6th, …
            // 18th rings, and a 20-ring page leaves the counter at 21, so the next page gets an ad
            // right after its first ring. When the config is ad-free or feed ads are removed, no
            // slot is added but the counter still advances.
            if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                result.add(RingToneMultiItem(null, 2))
            }
            itemCounter++
        }
        return result
    }


    /**
     * Chooses an endpoint from the flags. With ringMode, Theta uses the sheet-by-id endpoint;
     * other flavours use singerMode first, then rankMode, then the category list. Without
     * ringMode, Theta reads the rank list and every other flavour reads colour-ring sheets.
     */
    private fun loadPage(page: Int, ringMode: Boolean, singerMode: Boolean, rankMode: Boolean) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // id, page and pageSize set here go to every ring-mode request, including the singer
            // and rank ones.
            if (ringMode) {
                params["id"] = sheetId
                params["page"] = page
                params["pageSize"] = 20
                if (AdStateChecks.isFlavorTheta()) {
                    repository.getShowRingsListById(params).success { resp ->
                        val list = arrayListOf<RingtoneBean>()
                        resp.data?.forEach {
                            list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",false,it))
                        }
                        val result = mutableListOf<RingToneMultiItem>()
                        list.forEachIndexed { _, bean ->
                            result.add(RingToneMultiItem(bean, 1))
                            if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                                // Ad entries built in ring mode carry the current bean with type
                                // 2, whereas buildMultiItems passes null.
                                result.add(RingToneMultiItem(bean, 2))
                            }
                            itemCounter++
                        }
                        // The target LiveData depends only on the page argument: 1 means first
                        // page, anything else means next page.
                        if (page==1){
                            firstPageRings.value = result
                            firstPageItems.value = result
                        }else{
                            nextPageRings.value = result
                            nextPageItems.value = result
                        }
                        pageNumber++
                    }.defaultFailedAndError()
                } else {
                    // A singer's works and a rank's rings come from their own endpoints in every
                    // flavour (ring/getRingList takes a category id).
                    if (singerMode) {
                        params["id"] = sheetId
                        repository.doRingGetSingerRings(params).success { resp ->
                            val list = arrayListOf<RingtoneBean>()
                            resp.data?.forEach {
                                list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                    it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",false,it))
                            }
                            val result = mutableListOf<RingToneMultiItem>()
                            list.forEachIndexed { _, bean ->
                                result.add(RingToneMultiItem(bean, 1))
                                if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                                    result.add(RingToneMultiItem(bean, 2))
                                }
                                itemCounter++
                            }
                            if (page==1){
                                firstPageRings.value = result
                                firstPageItems.value = result
                            }else{
                                nextPageRings.value = result
                                nextPageItems.value = result
                            }
                            pageNumber++
                        }.defaultFailedAndError()
                    } else if (rankMode) {
                        // Added to the id, page and pageSize already in the map, so the rank
                        // request sends all four.
                        params["rankType"] = sheetId.toInt()
                        repository.getRingsRank(params).success { resp ->
                            val list = arrayListOf<RingtoneBean>()
                            resp.data?.forEach {
                                list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                    it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",true,it))
                            }
                            val result = mutableListOf<RingToneMultiItem>()
                            list.forEachIndexed { _, bean ->
                                result.add(RingToneMultiItem(bean, 1))
                                if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                                    result.add(RingToneMultiItem(bean, 2))
                                }
                                itemCounter++
                            }
                            if (page==1){
                                firstPageRings.value = result
                                firstPageItems.value = result
                            }else{
                                nextPageRings.value = result
                                nextPageItems.value = result
                            }
                            pageNumber++
                        }.defaultFailedAndError()
                    } else{
                        // With an empty id no request is made. Empty lists go to the first-page
                        // targets even when a later page was asked for, and pageNumber stays
                        // unchanged.
                        if (!sheetId.isEmpty()){
                            // The request carries the category id, the page asked for and its size.
                            repository.doRingGetRingList(params).success { resp ->
                                val list = arrayListOf<RingtoneBean>()
                                resp.data?.forEach {
                                    list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                        it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",false,it))
                                }
                                val result = mutableListOf<RingToneMultiItem>()
                                list.forEachIndexed { _, bean ->
                                    result.add(RingToneMultiItem(bean, 1))
                                    // Extra ad after the second ring when ads are enabled for this flavor.
                                    if (AdStateChecks.isFlavorNu() && adEnabled && itemCounter == 2 &&
                                        !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed
                                    ) {
                                        result.add(RingToneMultiItem(bean, 2))
                                    }
                                    if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                                        result.add(RingToneMultiItem(bean, 2))
                                    }
                                    itemCounter++
                                }
                                if (page==1){
                                    firstPageRings.value = result
                                    firstPageItems.value = result
                                }else{
                                    nextPageRings.value = result
                                    nextPageItems.value = result
                                }
                                pageNumber++
                            }.defaultFailedAndError()
                        }else{
                            firstPageRings.value = arrayListOf<RingToneMultiItem>()
                            firstPageItems.value = arrayListOf<RingToneMultiItem>()
                        }

                    }
                }
            } else {
                // Non-ring mode sends no id in the Theta rank request, only page, pageSize and
                // rankType.
                params["page"] = page
                params["pageSize"] = 20
                if (AdStateChecks.isFlavorTheta()) {
                    params["rankType"] = sheetId.toInt()
                    repository.getRingsRank(params).success { resp ->
                        val list = arrayListOf<RingtoneBean>()
                        resp.data?.forEach {
                            list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",true,it))
                        }
                        if (page==1){
                            // buildMultiItems inserts ad slots with a null bean and advances the
                            // same shared itemCounter.
                            firstPageRings.value = buildMultiItems(list)
                        }else{
                            nextPageRings.value = buildMultiItems(list)
                        }
                        pageNumber++
                    }.defaultFailedAndError()
                } else {
                    params["id"] = sheetId
                    repository.doColorRingGetColorRingSheetList(params).success { resp ->
                        val list = arrayListOf<RingtoneBean>()
                        resp.data?.forEach {
                            list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                                it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",true,it))
                        }
                        if (page==1){
                            firstPageRings.value = buildMultiItems(list)
                        }else{
                            nextPageRings.value = buildMultiItems(list)
                        }
                        pageNumber++
                    }.defaultFailedAndError()
                }
            }
        }
    }

    /**
     * Requests the category ring list for sheetId and posts plain beans to the rank LiveData. It
     * inserts no ad slots and leaves itemCounter untouched.
     */
    private fun loadRankPage(page: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["id"] = sheetId
            params["page"] = page
            params["pageSize"] = 20
            repository.doRingGetRingList(params).success { resp ->
                val list = arrayListOf<RingtoneBean>()
                resp.data?.forEach {
                    list.add(RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                        it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",true,it))
                }
                if (page==1){
                    rankFirstPage.value = list
                }else{
                    rankNextPage.value = list
                }
                pageNumber++
            }.defaultFailedAndError()
        }
    }

    // The category pages of the DaQuan home (RingtoneTypeFragment) list one category's rings as
    // plain beans, page by page; their adapter places the feed ads itself.
    private var typeId = ""
    /**
     * refresh fills listData and loadMore fills moreListData, so observers can tell a replaced
     * list from appended rows.
     */
    val listData = MutableLiveData<List<RingtoneBean>>()
    val moreListData = MutableLiveData<List<RingtoneBean>>()

    fun setTypeId(id: String) {
        typeId = id
    }

    /**
     * Resets the shared pageNumber and requests page 1; itemCounter is not involved because these
     * lists carry no ad slots.
     */
    fun refresh() {
        pageNumber = 1
        loadTypePage(listData)
    }

    /**
     * Requests the current pageNumber, which is 2 after a successful refresh, or the same page
     * again after a failed one.
     */
    fun loadMore() = loadTypePage(moreListData)

    private fun loadTypePage(target: MutableLiveData<List<RingtoneBean>>) {
        viewModelScope.launch {
            // typeId stays empty until setTypeId is called, and in that case the request sends an
            // empty id.
            val params = hashMapOf<String, Any>("id" to typeId, "page" to pageNumber, "pageSize" to 20)
            repository.doRingGetRingList(params).success { resp ->
                target.value = resp.data.orEmpty().map {
                    RingtoneBean(it.id?:"",it.audiourl?:"",it.imgurl?:"",it.title?:"",
                        it.singer?:"",it.duration?:"",it.listencount?:"",it.aword?:"",false,it)
                }
                pageNumber++
            }.defaultFailedAndError()
        }
    }

    fun loadOwnedSheet() {
        viewModelScope.launch {
            // Runs inside viewModelScope, so the result is posted only while the ViewModel is
            // alive.
            val sheets = ShareSheetController.instance.buildOwnedSheetItems()
            sheetRings.value = sheets
        }
    }

    fun setSheetId(id: String) {
        sheetId = id
        // Example: Mu starts at 4 from init and drops to 3 here. Nu or Xi become 4 if adEnabled is
        // already true and 3 otherwise, so adEnabled must be set before this call.
        if (AdStateChecks.isFlavorMu() || AdStateChecks.isFlavorEpsilon() || AdStateChecks.isFlavorZeta() ||
            AdStateChecks.isFlavorEta() || AdStateChecks.isFlavorTheta() || AdStateChecks.isFlavorIota() ||
            AdStateChecks.isFlavorKappa()
        ) adInterval = 3
        if (AdStateChecks.isFlavorNu() || AdStateChecks.isFlavorXi()) adInterval = if (adEnabled) 4 else 3
    }

    /**
     * Uses pageNumber as left by the last successful load, which may belong to a different loader
     * since they share the counter.
     */
    fun loadNextPage(ringMode: Boolean, singerMode: Boolean, rankMode: Boolean) {
        loadPage(pageNumber, ringMode, singerMode, rankMode)
    }

    fun loadCurrentRankPage() {
        loadRankPage(pageNumber)
    }

    /**
     * Only the listed flavours restart ad counting at 1. Others keep counting, so ad positions on
     * the refreshed first page follow from the earlier total.
     */
    fun refreshRingList(ringMode: Boolean, singerMode: Boolean, rankMode: Boolean) {
        if (AdStateChecks.isFlavorAlpha() || AdStateChecks.isFlavorMu() || AdStateChecks.isFlavorEpsilon() ||
            AdStateChecks.isFlavorZeta() || AdStateChecks.isFlavorEta() || AdStateChecks.isFlavorTheta() ||
            AdStateChecks.isFlavorIota() || AdStateChecks.isFlavorKappa()
        ) itemCounter = 1
        pageNumber = 1
        loadPage(pageNumber, ringMode, singerMode, rankMode)
    }

    /**
     * Restarts the rank list at page 1 without touching itemCounter.
     */
    fun reloadRankPage() {
        pageNumber = 1
        loadRankPage(pageNumber)
    }
}
