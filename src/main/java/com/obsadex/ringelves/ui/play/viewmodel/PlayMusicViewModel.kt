/*
 * Backs a music play screen by keeping the current ring's id and MusicItem, loading the ring's
 * details and related videos, and sending collect/uncollect requests through the repository. Each
 * request runs in viewModelScope and reads musicId, so setMusicId has to be called before
 * loadRingInfo, toggleCollect, applyCollect or setMusicItem. collectState is shared by
 * loadRingInfo, toggleCollect and applyCollect, and it changes only inside success callbacks.
 * Failures go to defaultFailedAndError, except in loadRelatedVideos, which handles them itself.
 */
package com.obsadex.ringelves.ui.play.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.error
import com.obsadex.ringelves.repository.failed
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem

class PlayMusicViewModel : BaseViewModel<ApiRepository>(){
    /**
     * Only setMusicId changes this id, and every request except collectRing sends it as "id".
     */
    private var musicId:String =""
    private var musicItem: MusicItem? = null
    private val ringInfo = MutableLiveData<RingGetRingInfoBean>()
    private val ringInfoLive: LiveData<RingGetRingInfoBean> = ringInfo

    // 收藏状态的 LiveData
    private val collectState = MutableLiveData<Boolean>()
    private val collectStateLive: LiveData<Boolean> = collectState

    private var playedFlag = MutableLiveData<Boolean>()

    // 相关视频
    private val relatedVideos = MutableLiveData<List<VideoBean>>()

    fun setMusicId(id:String){
        musicId = id
    }


    fun toggleCollect(){
        viewModelScope.launch {
            // A null state counts as not collected, so the first toggle before loadRingInfo
            // succeeds asks to collect.
            var targetState = !(collectState.value == true)
            val params: HashMap<String, Any> = HashMap()
            params["id"] = musicId
            // The server flag uses 1 for collect and 2 for cancel. Here type is 1, while
            // collectRing sends type 2.
            var isCollect = if(targetState){
                1
            }else {
                2
            }
            params["type"] = 1
            params["isCollect"] = isCollect
            LogUtil.d("devlog", "收藏id:$musicId")
            repository.doRingCollectRing(
                params
            ).success {
                if(targetState) {
                    ToastUtil.showShort("收藏成功")
                }else{
                    ToastUtil.showShort("取消收藏成功")
                }
                // The state only flips after the server confirms. If the call fails, the observers
                // keep seeing the old value.
                collectState.value = targetState
            }.defaultFailedAndError()

        }
    }

    /**
     * Collects or uncollects any given id with type 2 and leaves collectState alone. The caller
     * learns the result only through onSuccess, which receives the requested isCollect.
     */
    fun collectRing(id:String, isCollect: Boolean,onSuccess: (Boolean) -> Unit){
        viewModelScope.launch {
            viewModelScope.launch {
                val params: HashMap<String, Any> = HashMap()
                params["id"] = id
                var changeTo = if(isCollect){
                    1
                }else {
                    2
                }
                params["type"] = 2
                params["isCollect"] = changeTo
                LogUtil.d("devlog", "收藏id:$id")
                repository.doRingCollectRing(
                    params
                ).success {
                    if(isCollect) {
                        ToastUtil.showShort("收藏成功")
                    }else{
                        ToastUtil.showShort("取消收藏成功")
                    }
                    onSuccess(isCollect)
                }.defaultFailedAndError()

            }

        }
    }

    /**
     * Takes the current state rather than the target one. For example, collected=true sends
     * isCollect=2 (cancel) and, on success, sets the state to false.
     */
    fun applyCollect(collected:Boolean){
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["id"] = musicId
            var isCollect = if(collected){
                2
            }else {
                1
            }
            params["type"] = 1
            params["isCollect"] = isCollect
            repository.doRingCollectRing(
                params
            ).success {
                if(collected) {
                    collectState.value = false
                    ToastUtil.showShort("取消收藏成功")
                }else{
                    collectState.value = true
                    ToastUtil.showShort("收藏成功")
                }

            }.defaultFailedAndError()

        }
    }

    fun loadRingInfo() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["id"] = musicId
            LogUtil.d("devlog", "获取音频信息id:$musicId")
            repository.doRingGetRingInfo(params).success { result ->
                LogUtil.d("devlog", "获取音频信息:${Gson().toJson(result)}")
                ringInfo.value = result
                // isCollect arrives as text. Missing or non-numeric values become 0, so only "1"
                // marks the ring as collected.
                val state = result.data?.isCollect?.toIntOrNull()?:0
                collectState.value = 1 == state
            }.defaultFailedAndError()
        }
    }

    fun loadRelatedVideos() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["id"] = musicId
            // Asks for the first page, indexed from 0, with up to 10 videos.
            params["page"] = 0
            params["pageSize"] = 10
            LogUtil.d("devlog", "获取音频相关视频id:$musicId")
            repository.doRingGetRingVideo(params).success { result ->
                result.data?.let{
                    // If data is null on success, the previous list stays as it was. Error and
                    // failure replace it with an empty list, so observers still get a value.
                    relatedVideos.value = it.toList()
                }
                LogUtil.d("devlog", "获取音频相关视频成功")
            }.error {throwable ->
                //捕获到异常之后的回调
                relatedVideos.value = arrayListOf<VideoBean>()
                LogUtil.d("devlog", "获取音频相关视频失败1")
            }.failed { code, message ->
                //接口返回失败时的回调
                relatedVideos.value = arrayListOf<VideoBean>()
                LogUtil.d("devlog", "获取音频相关视频失败2：，$code,$message")
            }
        }
    }
    /**
     * Returns the mutable holder, so callers can also write to it.
     */
    fun getRelatedVideos(): MutableLiveData<List<VideoBean>> = relatedVideos

    /**
     * Observers get a read-only view of the state that loadRingInfo and the collect calls set.
     */
    fun getCollectState(): LiveData<Boolean> = collectStateLive

    fun markPlayed() {
        playedFlag.value = true
    }

    /**
     * Storing an item also starts a related-videos request for the current musicId.
     */
    fun setMusicItem(musicItem: MusicItem){
        this.musicItem = musicItem
        loadRelatedVideos()
    }

    fun getMusicItem(): MusicItem?{
        return musicItem
    }
}
