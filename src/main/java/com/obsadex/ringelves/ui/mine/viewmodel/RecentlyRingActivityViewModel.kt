/*
 * Backs a recent-ring history screen: each public call launches a coroutine in viewModelScope and
 * publishes its result to a LiveData that the screen observes. Deletions only go through
 * RingHistoryDao, so ringHistory and historyCount keep their old values until loadRecentRings or
 * loadHistoryCount runs again.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.repository.ApiRepository
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ListConverter
import unnamed.RingHistoryDao
import unnamed.ShareSheetController

class RecentlyRingActivityViewModel : BaseViewModel<ApiRepository>(){

    /**
     * Written only by loadRecentRings and exposed read-only through ringHistory.
     */
    private val _ringHistory = MutableLiveData<List<RingHistoryEntity>>()
    val ringHistory: LiveData<List<RingHistoryEntity>> = _ringHistory

    val moreSheetItems = MutableLiveData<List<MoreSheetBean>>()
    val historyCount = MutableLiveData<Int>()

    fun deleteEntity(entity: RingHistoryEntity) {
        viewModelScope.launch {
            RingHistoryDao.delete(entity)
        }
    }

    fun deleteEntities(entities: Array<RingHistoryEntity>) {
        viewModelScope.launch {
            RingHistoryDao.deleteAll(entities)
        }
    }

    fun loadRecentRings() {
        viewModelScope.launch {
            // A null result skips the assignment, so the previous list stays in place and
            // observers get no new emission.
            RingHistoryDao.getAll()?.also {
                _ringHistory.value = ListConverter.convert(it)
            }
        }
    }


    fun loadMoreSheetItems() {
        viewModelScope.launch{
            moreSheetItems.value = ShareSheetController.instance.buildOwnedSheetItems()
        }
    }


    fun loadHistoryCount() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value is set directly rather than
            // posted.
            historyCount.value = RingHistoryDao.count()
        }
    }


}
