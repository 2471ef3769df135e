/*
 * Backs a downloads screen with two lists of RingDownloadEntity. One comes from DownloadStore and
 * is exposed read-only as downloads; the other comes from ShareSheetController and is exposed
 * through getAllDownloads. Each load runs in viewModelScope and replaces its list.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.repository.ApiRepository
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.DownloadStore
import unnamed.ShareSheetController

class DownloadRingActivityViewModel :  BaseViewModel<ApiRepository>() {

    private val mutableDownloads = MutableLiveData<List<RingDownloadEntity>>()
    val downloads: LiveData<List<RingDownloadEntity>> = mutableDownloads

    private val mutableAllDownloads = MutableLiveData<List<RingDownloadEntity>>()

    fun loadDownloads() {
        viewModelScope.launch {
            val tempDownloads = DownloadStore.getAll()
            // A null result keeps the previous list instead of clearing it.
            tempDownloads?.let {
                mutableDownloads.value = it
            }
        }
    }

    fun loadAllDownloads() {
        viewModelScope.launch {
            val tempDownloads = ShareSheetController.getAllRings()
            // Unlike loadDownloads, this assigns the result without a null check.
            mutableAllDownloads.value = tempDownloads
        }
    }

    fun getAllDownloads(): MutableLiveData<List<RingDownloadEntity>> {
        return mutableAllDownloads
    }

    /**
     * Does not reload downloads afterwards, so callers must call loadDownloads to see the removal.
     */
    fun deleteDownload(entity: RingDownloadEntity) {
        viewModelScope.launch {
            DownloadStore.delete(entity)
        }
    }
}
