/*
 * Chooses the tab labels for the search result screen and posts them to tags. The listed flavors
 * get only the ringtone tab, and every other build gets two, with the second label picked by
 * showsPlainVideoTab.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.DeviceUtils

class SearchResultViewModel : BaseViewModel<BaseRepository>(){
    val tags = MutableLiveData<List<String>>()
    fun loadTags(){
        viewModelScope.launch {
            val list =
                if (DeviceUtils.isFlavorD() || DeviceUtils.isFlavorC() || DeviceUtils.isFlavorP()
                    ||DeviceUtils.isFlavorW() || AppConfig.isFlavorF() || DeviceUtils.isFlavorO()
                    || DeviceUtils.isFlavorS() ||DeviceUtils.isFlavorH() || DeviceUtils.isFlavorM()
                    ||DeviceUtils.isFlavorG()|| DeviceUtils.isFlavorY() || DeviceUtils.isFlavorU()|| DeviceUtils.isFlavorQ()
                    || DeviceUtils.isFlavorZ()|| DeviceUtils.isFlavorL() || DeviceUtils.isFlavorN()
                    ||DeviceUtils.isFlavorI() || DeviceUtils.isFlavorE() || DeviceUtils.isFlavorB()) {
                    listOf("铃声")
                } else {
                    // The second tab reads "视频" (video) when showsPlainVideoTab is true, otherwise
                    // "来电视频·壁纸" (call video and wallpaper); the first stays "铃声" (ringtone) in
                    // every case.
                    if (DeviceUtils.showsPlainVideoTab()) listOf("铃声", "视频") else listOf("铃声", "来电视频·壁纸")
                }
            tags.value = list
        }
    }

    companion object
}
