/*
 * Backs the home screen: each load method launches a coroutine in viewModelScope, calls one
 * repository request and, on success, reshapes the response into the list that one LiveData field
 * publishes, with failures passed to defaultFailedAndError. Several methods choose the reshaping
 * by the DeviceUtils layout style, so one response can become a single random column, the first
 * six, a fixed renamed set of four, or everything. Ranking rows are interleaved with ad
 * placeholders through the page counter, which loadRank resets before each request. Rank entries,
 * category filters and theme items are fixed lists built without any request.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailed
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.repository.bean.RingCatetoryBean
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.repository.net.NetRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.CategoryFilterItem
import unnamed.HomeThemeBean
import unnamed.DeviceUtils
import unnamed.RankItem
import unnamed.RankingItem
import unnamed.UserStore

class HomeFragmentViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Written only by loadRecommend.
     */
    val recommendLiveData = MutableLiveData<List<RecommendBean>>()
    /**
     * Written by both loadCategories and loadCategoryFilters, so whichever request finishes last
     * decides what observers see.
     */
    val categoryColumnsLiveData = MutableLiveData<List<RingGetRingCategoryColBean>>()
    /**
     * Written only by loadVideoRank.
     */
    val videoLiveData = MutableLiveData<List<VideoMultiItem>>()

    /**
     * Written only by loadCategoryList.
     */
    val categoryListLiveData = MutableLiveData<List<RingCatetoryBean>>()
    /**
     * Written only by loadRank, through buildRankingItems.
     */
    val rankLiveData = MutableLiveData<List<RankingItem>>()

    // The category pages of the flavour homes (RingToneDaQuanFreeHomeFragment) read the columns
    // under these names.
    fun getCategoryList(): MutableLiveData<List<RingGetRingCategoryColBean>> = categoryColumnsLiveData

    /**
     * Same request and result as loadCategories.
     */
    fun requestData() = loadCategories()

    /**
     * Counts rankings across buildRankingItems calls to place ads; only loadRank puts it back to
     * 1, so other calls would keep counting from where the last one stopped.
     */
    private var page = 1
    /**
     * With 2, an ad placeholder follows every second ranking.
     */
    private val adInterval = 2

    // 将榜单数据转换为带广告标记的数据项，不剔除空数据
    private fun buildRankingItems(rankings: List<RinkingListBean>?): List<RankingItem> {
        val items = mutableListOf<RankingItem>()
        // A null list gives an empty result, and no ranking is dropped, even one with empty
        // content.
        rankings?.forEach { ranking ->
            items.add(RankingItem(ranking, 1))

            // With page starting at 1 and three rankings R1, R2, R3: page 1 adds R1 only, page 2
            // adds R2 then an ad, page 3 adds R3, giving R1, R2, ad, R3 and leaving page at 4.
            // When the config is ad-free or feed ads are removed, no placeholder is added.
            if (page % adInterval == 0 && !(ProjectConfig.config.isADFree || ProjectConfig.removeAdFeed)) {
                // The placeholder sets only itemType to 2, against 1 for real rankings.
                items.add(RankingItem(itemType = 2))
            }
            page++
        }
        return items
    }

    fun loadCategories() {
        viewModelScope.launch {
            val repository: NetRepository = repository
            // The lambda runs only when the request succeeds; otherwise defaultFailedAndError
            // handles the result.
            repository.doFreeRingGetRingCategory().success { responded ->
                var categoryColumnsList : List<RingGetRingCategoryColBean> = listOf()
                // Shuffling then taking one means forEach runs at most once; with null or empty
                // columns nothing is published and the old value stays.
                if (DeviceUtils.isSingleItemStyle()) {
                    responded.data?.cols?.shuffled()?.take(1)?.forEach {
                        categoryColumnsList = listOf(it)
                        categoryColumnsLiveData.value = categoryColumnsList
                    }
                } else if (DeviceUtils.isSixItemStyle()) {
                    val cols = mutableListOf<RingGetRingCategoryColBean>()
                    responded.data?.cols?.forEach {
                        // The first six columns are collected and published once.
                        if (cols.size != 6) cols.add(it)
                    }
                    // At most six columns, in response order; an empty response publishes nothing.
                    if (cols.isNotEmpty()) categoryColumnsLiveData.value = cols
                } else if (DeviceUtils.isHotPicksStyle()) {
                    categoryColumnsList = responded.data?.cols ?: listOf()
                    // 只保留四个固定分类并按顺序排列，出错时取前四个
                    try {
                        val filterData = categoryColumnsList.filter {
                            it.name in setOf("最热", "网络流行", "抖音热歌", "怀旧老歌")
                        }
                        // If no column is named "最热", the index on the next line throws and the
                        // catch publishes the fallback instead. The rename changes the response's
                        // column object itself.
                        val newfilterData = filterData.filter { it.name == "最热" }
                        newfilterData[0].name = "热门精选"
                        val popularData = filterData.filter {
                            it.name == "网络流行"
                        }
                        val douyinData = filterData.filter {
                            it.name == "抖音热歌"
                        }
                        val nostalgicData = filterData.filter {
                            it.name == "怀旧老歌"
                        }
                        // Order is fixed as renamed "最热", then "网络流行", "抖音热歌", "怀旧老歌"; duplicate
                        // names are all kept, and a missing name other than "最热" just leaves a
                        // gap.
                        categoryColumnsLiveData.value =
                            listOf(newfilterData, popularData, douyinData, nostalgicData).flatten()
                    } catch (e: Exception) {
                        // The fallback is the first four unfiltered columns in response order,
                        // with no renaming.
                        categoryColumnsLiveData.value = categoryColumnsList.take(4)
                    }

                } else if (DeviceUtils.isShortTabStyle()) {
                    categoryColumnsList = responded.data?.cols ?: listOf()
                    // 只保留四个固定分类并改用短名称，出错时取前四个
                    try {
                        val filterData = categoryColumnsList.filter {
                            it.name in setOf("最热", "网络流行", "怀旧老歌", "抖音热歌")
                        }
                        // Here all four names must match at least once, because each filtered list
                        // is indexed at 0; a missing one throws into the catch. Renames done
                        // before the failing lookup stay on the column objects, so the fallback
                        // can show them.
                        val newfilterData = filterData.filter { it.name == "最热" }
                        newfilterData[0].name = "精选"
                        val popularData = filterData.filter {
                            it.name == "网络流行"
                        }
                        popularData[0].name = "流行"
                        val nostalgicData = filterData.filter {
                            it.name == "怀旧老歌"
                        }
                        nostalgicData[0].name = "怀旧"
                        val douyinData = filterData.filter {
                            it.name == "抖音热歌"
                        }
                        douyinData[0].name = "热歌"
                        categoryColumnsLiveData.value =
                            listOf(newfilterData, popularData, nostalgicData, douyinData).flatten()
                    } catch (e: Exception) {
                        categoryColumnsLiveData.value = categoryColumnsList.take(4)
                    }

                } else if (DeviceUtils.isShortTabAltStyle()) {
                    categoryColumnsList = responded.data?.cols ?: listOf()
                    // 只保留四个固定分类并改用短名称，出错时取前四个
                    try {
                        val filterData = categoryColumnsList.filter {
                            it.name in setOf("最热", "网络流行", "抖音热歌", "怀旧老歌")
                        }
                        val newfilterData = filterData.filter { it.name == "最热" }
                        newfilterData[0].name = "精选"
                        val popularData = filterData.filter {
                            it.name == "网络流行"
                        }
                        popularData[0].name = "流行"
                        val douyinData = filterData.filter {
                            it.name == "抖音热歌"
                        }
                        douyinData[0].name = "热歌"
                        val nostalgicData = filterData.filter {
                            it.name == "怀旧老歌"
                        }
                        nostalgicData[0].name = "怀旧"
                        // Same renames as the short-tab style, but published as 精选, 流行, 热歌, 怀旧.
                        categoryColumnsLiveData.value =
                            listOf(newfilterData, popularData, douyinData, nostalgicData).flatten()
                    } catch (e: Exception) {
                        categoryColumnsLiveData.value = categoryColumnsList.take(4)
                    }

                } else {
                    categoryColumnsList = responded.data?.cols ?: listOf()
                    // All columns unchanged, or an empty list when the response has none.
                    categoryColumnsLiveData.value = categoryColumnsList
                }
            }.defaultFailedAndError()
        }
    }

    fun loadRecommend() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()

            val repository: NetRepository = repository
            // Sent with no parameters; each item becomes a RecommendBean with empty strings in
            // place of null image, listen count and text.
            repository.doRingGetRingRecommend(params).success { responded ->
                val recommendList = mutableListOf<RecommendBean>()
                if (DeviceUtils.isSingleItemStyle()) {
                    // One random recommendation; a null response publishes an empty list.
                    responded.data?.shuffled()?.take(1)?.forEach {
                        recommendList.add(
                            RecommendBean(
                                it.imgurl ?: "",
                                it.listencount ?: "",
                                it.aword ?: "",
                                it
                            )
                        )
                    }
                    recommendLiveData.value = recommendList
                } else if (DeviceUtils.isSixItemStyle()) {
                    responded.data?.forEach {
                        recommendList.add(
                            RecommendBean(
                                it.imgurl ?: "",
                                it.listencount ?: "",
                                it.aword ?: "",
                                it
                            )
                        )
                        // Publishing happens only when the count reaches exactly six, so a
                        // response with fewer than six items never updates recommendLiveData.
                        if (recommendList.size == 6) {
                            recommendLiveData.value = recommendList
                        }
                    }
                } else {
                    responded.data?.forEach {
                        recommendList.add(
                            RecommendBean(
                                it.imgurl ?: "",
                                it.listencount ?: "",
                                it.aword ?: "",
                                it
                            )
                        )
                    }
                    // Every recommendation in response order; a null response publishes an empty
                    // list.
                    recommendLiveData.value = recommendList
                }
            }.defaultFailedAndError()
        }
    }

    fun loadCategoryList() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()

            val repository: NetRepository = repository
            repository.getShowRingsCategory(params).success { responded ->
                val categoryList = mutableListOf<RingCatetoryBean>()
                // A null response publishes an empty list; each entry is copied with only id, name
                // and cate_ids.
                responded?.forEach {
                    categoryList.add(
                        RingCatetoryBean(
                            it.id, it.name, it.cate_ids
                        )
                    )
                }
                categoryListLiveData.value = categoryList
            }.defaultFailedAndError().defaultFailed()
        }
    }

    fun loadCategoryFilters() {
        viewModelScope.launch {
            val repository: NetRepository = repository
            // Uses doRingGetRingCategory rather than the request in loadCategories, and shares its
            // single-item and six-item handling.
            repository.doRingGetRingCategory().success { responded ->
                var categoryColumnsList : List<RingGetRingCategoryColBean> = listOf()
                if (DeviceUtils.isSingleItemStyle()) {
                    responded.data?.cols?.shuffled()?.take(1)?.forEach {
                        categoryColumnsList = listOf(it)
                        categoryColumnsLiveData.value = categoryColumnsList
                    }
                } else if (DeviceUtils.isSixItemStyle()) {
                    val cols = mutableListOf<RingGetRingCategoryColBean>()
                    responded.data?.cols?.forEach {
                        // The first six columns are collected and published once.
                        if (cols.size != 6) cols.add(it)
                    }
                    if (cols.isNotEmpty()) categoryColumnsLiveData.value = cols
                } else if (DeviceUtils.isFilteredCategoryStyle()) {
                    // 去掉“最新”和“最热”两个分类
                    categoryColumnsLiveData.value =
                        (responded.data?.cols ?: listOf()).filter { it.name != "最新" && it.name != "最热" }
                } else {
                    // Other styles get every column unchanged.
                    categoryColumnsList = responded.data?.cols ?: listOf()
                    categoryColumnsLiveData.value = categoryColumnsList
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * A fixed list built fresh on each call; display order follows the list, not the numeric ids.
     */
    fun rankItems(): List<RankItem> = listOf(
        RankItem(1, "热歌榜", R.drawable.ic_rank_hot_song),
        RankItem(8, "伤感榜", R.drawable.ic_rank_sad),
        RankItem(5, "提示音榜", R.drawable.ic_rank_tone),
        RankItem(4, "来电榜", R.drawable.ic_rank_incoming_call),
        RankItem(6, "短信榜", R.drawable.ic_rank_sms),
        RankItem(7, "闹铃榜", R.drawable.ic_rank_alarm)
    )

    /**
     * A fixed list built fresh on each call, in display order.
     */
    fun categoryFilters(): List<CategoryFilterItem> = listOf(
        CategoryFilterItem(317157, R.drawable.ic_category_pure_music, "纯音乐"),
        CategoryFilterItem(317149, R.drawable.ic_category_electronic, "电音"),
        CategoryFilterItem(317141, R.drawable.ic_category_nostalgic, "怀旧老歌"),
        CategoryFilterItem(317145, R.drawable.ic_category_funny, "搞笑"),
        CategoryFilterItem(317137, R.drawable.ic_category_pop, "网络流行"),
        CategoryFilterItem(317153, R.drawable.ic_category_ancient_style, "古风")
    )

    /** The theme grid: the category filters, each opening its category. */
    fun themeItems(): List<HomeThemeBean> = categoryFilters().map { HomeThemeBean(it.id, it.name, it.iconRes) }

    fun loadRank() {
        // Reset before the request so ad positions in the new list start from the first ranking
        // again.
        page = 1
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()

            val repository: NetRepository = repository
            repository.getHomeRingsRank(params).success { rinkingListBean ->
                val rankList = mutableListOf<RinkingListBean>()
                // Each ranking is copied with only type, type_name and list.
                rinkingListBean.forEach {
                    rankList.add(
                        RinkingListBean(
                            it.type, it.type_name, it.list
                        )
                    )
                }
                rankLiveData.value = buildRankingItems(rankList)
            }.defaultFailedAndError()
        }
    }

    fun loadVideoRank() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()

            val repository: NetRepository = repository
            repository.doGetVideoRank(params).success { responded ->
                val videoList = mutableListOf<VideoMultiItem>()
                // Each video from the response is wrapped with 3 as the item's second argument; a
                // null response publishes an empty list.
                responded?.forEach {
                    videoList.add(
                        VideoMultiItem(
                            it, 3
                        )
                    )
                }
                videoLiveData.value = videoList
            }.defaultFailedAndError().defaultFailed()
        }
    }

    /** Refreshes the stored member info, as the main and mine screens' loadVipInfo do. */
    fun loadMemberStatus() {
        viewModelScope.launch {
            // Only stores the member info through UserStore on success; no LiveData in this view
            // model changes.
            repository.vipInfo(hashMapOf<String, Any>()).success { UserStore.saveMemberInfo(it) }.defaultFailedAndError()
        }
    }
}
