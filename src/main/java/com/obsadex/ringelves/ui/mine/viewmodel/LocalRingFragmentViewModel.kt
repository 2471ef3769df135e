/*
 * Reads the device's ringtones through LocalRingRepository on the view model's coroutine scope and
 * exposes them in two forms: the full list through a SharedFlow and only its size through
 * LiveData. loadRings and countRings each run their own query and log the result as JSON.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LocalRingRepository
import com.obsadex.ringelves.repository.bean.Song

class LocalRingFragmentViewModel : BaseViewModel<BaseRepository>() {

    // 定义一个 SharedFlow 来分发铃声列表
    private val _ringFlow = MutableSharedFlow<List<Song>>()
    val ringFlow get() = _ringFlow

    // 通过 ViewModel 加载铃声
    fun loadRings(context: Context) {
        viewModelScope.launch {
            val rings = LocalRingRepository.queryRings(context) // 从 repository 获取铃声
            LogUtil.d("dev","本地铃声:"+Gson().toJson(rings))
            // With the default replay of zero, a list emitted while nothing is collecting is
            // dropped, so collection must start before loadRings is called.
            _ringFlow.emit(rings) // 分发数据
        }
    }

    private val _ringCount = MutableLiveData<Int>()
    val ringCount: MutableLiveData<Int> get() = _ringCount

    fun countRings(context: Context)  {
        viewModelScope.launch {
            val rings = LocalRingRepository.queryRings(context)
            LogUtil.d("dev","本地铃声:"+Gson().toJson(rings))
            _ringCount.value = rings.size
        }
    }

}
