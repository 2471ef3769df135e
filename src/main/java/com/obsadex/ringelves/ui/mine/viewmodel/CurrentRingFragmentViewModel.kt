/*
 * Collects the saved rings from AppSettings slots 1, 2 and 3 into one list and publishes it
 * through savedRings.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.bean.SaveRingBean
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppSettings

class CurrentRingFragmentViewModel : BaseViewModel<BaseRepository>() {
    private var savedRings = MutableLiveData<List<SaveRingBean>>()

    /**
     * Returns the MutableLiveData itself, so callers can also write to it.
     */
    fun getSavedRings() = savedRings

    fun loadSavedRings() {
        viewModelScope.launch {
            val list = mutableListOf<SaveRingBean>()
            // A slot is kept only if it exists and has both a ringId and a videoCachePath. Kept
            // slots stay in slot order, so filled slots 1 and 3 give a two-item list.
            AppSettings.getSavedRing(1)?.let { ring ->
                if (ring.ringId != null && ring.videoCachePath != null) {
                    list.add(ring)
                }
            }
            AppSettings.getSavedRing(2)?.let { ring ->
                if (ring.ringId != null && ring.videoCachePath != null) {
                    list.add(ring)
                }
            }
            AppSettings.getSavedRing(3)?.let { ring ->
                if (ring.ringId != null && ring.videoCachePath != null) {
                    list.add(ring)
                }
            }
            // An empty list is still published when no slot qualifies, so observers can clear
            // their view.
            savedRings.value = list
        }
    }
}
