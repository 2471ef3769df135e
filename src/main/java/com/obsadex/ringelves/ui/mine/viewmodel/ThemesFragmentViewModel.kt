/*
 * Requests themes and wraps each one as a type-1 item. When feed ads are not skipped, a type-2
 * item reusing the same theme follows every pageSize-th counted theme. The list may then be
 * reordered before it is published. refresh resets the counters and is the only public way to
 * start a request.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.ThemeMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch

class ThemesFragmentViewModel : BaseViewModel<ApiRepository>() {

    private var themesLiveData = MutableLiveData<MutableList<ThemeMultiItem>>()
    /**
     * Counts themes across responses for ad placement rather than pages; only refresh resets it to
     * 1.
     */
    private var page = 1
    private var pageSize = 6
    private var sheetKey = ""
    private var itemIndex = 1

    fun getThemesLiveData() = themesLiveData

    /**
     * The page argument is not sent, and params go out empty.
     */
    private fun requestThemes(page: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()

            getRepository().getThemes(params).success {
                val list = mutableListOf<ThemeMultiItem>()
                it.forEachIndexed { _, item ->
                    list.add(ThemeMultiItem(item, 1))
                    // The counter advances only when ads are not skipped.
                    if (unnamed.AdStateChecks.shouldSkipFeedAds().not()) {
                        // 每 pageSize 条插入一条广告项
                        if (this@ThemesFragmentViewModel.page % pageSize == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                            list.add(ThemeMultiItem(item, 2))
                        }
                        this@ThemesFragmentViewModel.page++
                    }
                }

                if (unnamed.AdStateChecks.shouldReorderThemes() && list.size >= 6) {
                    // These fixed swaps assume at least six entries; a shorter list keeps
                    // its original order.
                    java.util.Collections.swap(list, 0, 3) //交换0和3
                    java.util.Collections.swap(list, 2, 5) //交换2和5
                    java.util.Collections.swap(list, 3, 5) //交换3和5
                }

                themesLiveData.value = list
                itemIndex++
                return@success
            }.defaultFailedAndError()
        }
    }

    fun refresh() {
        page = 1
        // Clears the current list in place; the new response later replaces the value.
        themesLiveData.value?.clear()
        itemIndex = 1
        requestThemes(page)
    }
}
