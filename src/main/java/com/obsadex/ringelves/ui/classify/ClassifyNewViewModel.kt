/*
 * Fetches ring and video category data through the repository inside viewModelScope and publishes
 * it in LiveData fields for the classify screen to observe. Free ring categories are first trimmed
 * according to AdStateChecks flags. They are then mapped by buildItems into five fixed display
 * blocks, whose slots are filled by exact-name lookup in findCategory, with an optional ad entry
 * appended. Video categories and paged video lists load separately, and the first page and later
 * pages go to different fields. Every LiveData write sits inside a success block.
 */
package com.obsadex.ringelves.ui.classify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.ClassifyNewEntity
import com.obsadex.ringelves.repository.bean.ColsBean
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.AdStateChecks

/**
 * 分类新版ViewModel
 */
class ClassifyNewViewModel : BaseViewModel<ApiRepository>() {

    // 免费分类（来自免付费铃声分类接口）
    val freeCategories = MutableLiveData<List<RingGetRingCategoryColBean>>()
    
    // 分类项列表（转换后的展示结构）
    val categoryItems = MutableLiveData<List<ClassifyNewEntity>>()
    
    // 视频分类（来自视频分类接口）
    val videoCategories = MutableLiveData<List<ColsBean>>()
    
    // 视频列表
    val videoList = MutableLiveData<MutableList<VideoBean>>()
    /**
     * Receives pages after the first from loadVideoList; its type is nullable because the response
     * data is cast to a nullable list, so observers must handle null.
     */
    val moreVideoList = MutableLiveData<MutableList<VideoBean>?>()

    /**
     * 加载免费分类数据
     */
    fun loadFreeCategories() {
        viewModelScope.launch {
            val result = repository.doFreeRingGetRingCategory()
            result.success {
                var list: List<RingGetRingCategoryColBean> = emptyList()
                // Only one branch publishes, and the single-category check comes before the limit
                // check, so when both flags hold a single category is kept.
                if (AdStateChecks.usesSingleCategory()) {
                    // 只取一个分类
                    it.data?.cols?.shuffled()?.take(1)?.forEach { col ->
                        list = listOf(col)
                        // Runs at most once because take(1) yields zero or one element; when cols
                        // is null or empty nothing is published here, unlike the other branches,
                        // which publish an empty list.
                        freeCategories.value = list
                        categoryItems.value = buildItems(list)
                    }
                } else if (AdStateChecks.usesCategoryLimit()) {
                    // 先收集前6项，之后再发布
                    val limitedList = it.data?.cols?.take(6) ?: emptyList()
                    // take(6) keeps the first six in server order without shuffling; a shorter
                    // list is kept whole, e.g. 4 categories stay 4.
                    freeCategories.value = limitedList
                    categoryItems.value = buildItems(limitedList)
                } else {
                    // 显示全部
                    list = it.data?.cols ?: emptyList()
                    freeCategories.value = list
                    // 转换为展示结构
                    categoryItems.value = buildItems(list)
                }
            }.defaultFailedAndError()
        }
    }
    
    /**
     * 广告入口位构建
     */
    fun adEntry(): ClassifyNewEntity {
        // Type 2 marks an ad row; it carries no icon, title or children, unlike the type 1
        // category blocks built in buildItems.
        return ClassifyNewEntity(
            2, // AD类型
            0,
            "",
            emptyList()
        )
    }
    
    /**
     * 构建分类项列表
     */
    private fun buildItems(list: List<RingGetRingCategoryColBean>): MutableList<ClassifyNewEntity> {
        // Always produces the same five blocks in the same order with the same thirteen slot
        // names, whatever the input holds; input entries whose names match no slot are dropped.
        // For example, if single-category mode kept only a column named 搞笑, the 特色 block gets that
        // real entry and the other twelve slots are name-only placeholders.
        val items = mutableListOf<ClassifyNewEntity>()
        
        // 区块1：热门
        items.add(ClassifyNewEntity(
            1, // CATEGORY类型
            R.drawable.V0,
            "热门",
            mutableListOf(
                findCategory(list, "抖音热歌", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "网络流行", ClassifyNewEntity.TYPE_NORMAL)
            )
        ))
        
        // 区块2：特色
        items.add(ClassifyNewEntity(
            1, // CATEGORY类型
            R.drawable.T0,
            "特色",
            mutableListOf(
                findCategory(list, "提示音", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "纯音乐", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "搞笑", ClassifyNewEntity.TYPE_NORMAL)
            )
        ))
        
        // 区块3：功能
        items.add(ClassifyNewEntity(
            1, // CATEGORY类型
            R.drawable.U0,
            "功能",
            mutableListOf(
                findCategory(list, "来电", ClassifyNewEntity.TYPE_CALL),
                findCategory(list, "短信", ClassifyNewEntity.TYPE_SMS),
                findCategory(list, "闹铃", ClassifyNewEntity.TYPE_ALARM)
            )
        ))
        
        // 区块4：主题
        items.add(ClassifyNewEntity(
            1, // CATEGORY类型
            R.drawable.X0,
            "主题",
            mutableListOf(
                findCategory(list, "古风", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "电音", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "怀旧老歌", ClassifyNewEntity.TYPE_NORMAL)
            )
        ))
        
        // 区块5：语种
        items.add(ClassifyNewEntity(
            1, // CATEGORY类型
            R.drawable.W0,
            "语种",
            mutableListOf(
                findCategory(list, "欧美", ClassifyNewEntity.TYPE_NORMAL),
                findCategory(list, "国语", ClassifyNewEntity.TYPE_NORMAL)
            )
        ))
        
        // 区块6：广告位（放在最后）
        if (!ProjectConfig.config.isADFree && AdStateChecks.showsClassifyAdEntry()) {
            // Appended last, and only when the project is not ad-free and the AdStateChecks flag
            // allows it, so the result has either five or six entries.
            items.add(adEntry())
        }
        
        return items
    }

    // 按名称查找分类，找不到时用只带名称的占位分类
    private fun findCategory(list: List<RingGetRingCategoryColBean>, name: String, type: Int): ClassifyNewEntity.Inner {
        // Matching is exact string equality on name; with duplicate names the first in list order
        // wins, and a missing name yields a bean holding only that name.
        val category = list.find { it.name == name }
            ?: RingGetRingCategoryColBean(name = name)
        return ClassifyNewEntity.Inner(type, category)
    }

    /**
     * 加载视频分类数据
     */
    fun loadVideoCategories() {
        viewModelScope.launch {
            // The category request is sent with an empty parameter map.
            val params = HashMap<String, Any>()
            val result = repository.getVideoCategory(params)
            result.success {
                // A null cols leaves videoCategories holding its previous value rather than
                // clearing it.
                it.data?.cols?.let { cols ->
                    videoCategories.value = cols
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * 加载视频列表
     */
    fun loadVideoList(categoryId: String, page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("id", categoryId)
                put("page", page)
                // Page size is fixed at 20 and page is passed through unchanged, so callers number
                // pages from 1.
                put("pageSize", 20)
            }
            val result = repository.getVideoList(params)
            result.success {
                // Page 1 replaces the whole list through videoList; any other page value goes to
                // moreVideoList for the observer to append.
                if (page == 1) {
                    videoList.value = it.data as MutableList<VideoBean>
                } else {
                    moreVideoList.value = it.data as MutableList<VideoBean>?
                }
            }.defaultFailedAndError()
        }
    }
}
