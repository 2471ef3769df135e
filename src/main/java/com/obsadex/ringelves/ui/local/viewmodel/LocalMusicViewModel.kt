/*
 * Scans for local music when asked and publishes the songs found through musicList for observers
 * to render.
 */
package com.obsadex.ringelves.ui.local.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.Song
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.LocalMusicHelper

class LocalMusicViewModel : BaseViewModel<ApiRepository>() {
    val musicList = MutableLiveData<List<Song>>()

    fun loadLocalMusic(context: Context) {
        viewModelScope.launch {
            val list = LocalMusicHelper.scanLocalMusic(context)
            LogUtil.d("dev","本地铃声:${Gson().toJson(list)}")
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
            // each call replaces the whole list rather than appending to it.
            musicList.value = list
        }
    }

}
