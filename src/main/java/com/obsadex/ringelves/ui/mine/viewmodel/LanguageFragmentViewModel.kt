/*
 * Fetches the language list from the repository on the view model's coroutine scope and publishes
 * it as LiveData, inserting ad entries between data entries. reload resets the counters and starts
 * a fetch, and each successful response replaces the published list.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.LanguageMultiItem
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch

class LanguageFragmentViewModel: BaseViewModel<ApiRepository>() {

    // 存储获取到的铃声内容
    private val languageLiveData = MutableLiveData<MutableList<LanguageMultiItem>>()
    /**
     * Counts data items across responses and is reset only by reload, so ad placement carries over
     * from one response to the next.
     */
    private var itemCounter = 1 // 计数器，初始化为1
    private var adInterval = 2  // 广告显示的间隔，初始值为2
    private var keyword = ""
    private var pageNumber = 1


    fun getLanguageLiveData(): MutableLiveData<MutableList<LanguageMultiItem>> {
        return languageLiveData
    }

    private fun loadLanguages(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            val result = repository.getLanguage(params)
            defaultFailedAndError(result.success { response ->
                val itemList = mutableListOf<LanguageMultiItem>()
                // With the counter at 1 and an interval of 2, items A, B and C give A(1), B(1),
                // B(2), C(1). The type-2 entry repeats the item that triggered it.
                response.forEach { item ->
                    // 添加数据项
                    itemList.add(LanguageMultiItem(item, 1))
                    // 检查是否需要插入广告
                    if (itemCounter % adInterval == 0 && !ProjectConfig.config.isADFree &&
                        !ProjectConfig.removeAdFeed) {
                        itemList.add(LanguageMultiItem(item, 2))
                    }
                    itemCounter++
                }
                languageLiveData.value = itemList
                pageNumber++
            })
        }
    }

    fun reload() {
        // 清除旧数据
        languageLiveData.value?.clear()
        itemCounter = 1
        pageNumber = 1
        loadLanguages(pageNumber)
    }
}
