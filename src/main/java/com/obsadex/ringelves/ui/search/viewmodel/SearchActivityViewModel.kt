/*
 * Saves a searched name as a history entity through SearchStore on viewModelScope, so the caller
 * does not wait for the insert and the work is tied to the model's lifetime.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.db.table.SearchHistoryEntity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import kotlinx.coroutines.launch
import unnamed.SearchStore

class SearchActivityViewModel : BaseViewModel<BaseRepository>(){

    fun saveSearchHistory(name:String){
        viewModelScope.launch {
            var searchHistory = SearchHistoryEntity(name)
            LogUtil.d("dev","保存搜索历史："+name)
            SearchStore.insert(searchHistory)
        }
    }
}
