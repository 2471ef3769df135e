/*
 * Loads video categories and paged video lists from ApiRepository and publishes them through
 * LiveData as items ready for VideoFlowAdapter. Each video becomes a type 1 item, and unless ads
 * are turned off in ProjectConfig, a type 2 ad item follows every pageSize-th video, counted
 * across pages by the page field. loadVideos with page 1 restarts that count, and
 * insertAdsIntoList re-spaces ads over an existing list and leaves the count where that list ends.
 */
package com.obsadex.ringelves.ui.videoringtone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.ColsBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoRingMultiItem
import unnamed.DeviceUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch

class VideoRingtoneListViewModel : BaseViewModel<ApiRepository>() {
    val categoriesLiveData = MutableLiveData<List<ColsBean>>()
    val videosLiveData = MutableLiveData<List<VideoRingMultiItem>>()
    private var page = 1
    /**
     * This is the ad interval in videos, not the request size: with 4, ads follow the 4th, 8th and
     * 12th videos.
     */
    private val pageSize = if (DeviceUtils.isLargeScreen()) 6 else if (DeviceUtils.hasAdSideMargin()) 4 else 4;//每 pageSize 个视频插入一个广告

    fun loadCategories() {
        viewModelScope.launch {
            val p = HashMap<String,Any>()
            repository.getVideoCategory(p).success {
                val cols = it.data?.cols
                if( null != cols ){
                    categoriesLiveData.value = cols
                }
            }.defaultFailedAndError()
        }

    }

    fun loadVideos(categoryId: String, page:Int) {
        viewModelScope.launch {
            // Only the first page resets the running video count, so later pages keep the same ad
            // spacing.
            if(page==1){
                this@VideoRingtoneListViewModel.page=1
            }
            val p = HashMap<String,Any>()
            p["id"] = categoryId
            p["page"] = page
            p["pageSize"] = 20
            repository.getVideoList(p).success { it ->
                val list = it.data?.toMutableList()
                buildFlowItems(list).apply {
                    videosLiveData.value = this
                }
            }.defaultFailedAndError()

        }

    }

    private fun buildFlowItems(list: MutableList<VideoBean>?): MutableList<VideoRingMultiItem> {
        val tmp = ArrayList<VideoRingMultiItem>()
        list?.forEachIndexed { index, ringtoneBean ->
            tmp.add(VideoRingMultiItem(ringtoneBean, 1))    // 添加 ringtoneBean
            if (page % pageSize == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                // The ad item reuses the video's bean, which the adapter does not read for type 2.
                tmp.add(VideoRingMultiItem(ringtoneBean, 2))
            }
            page++
        }
        return tmp
    }

    //去掉原有广告后，每 pageSize 个视频重新插入一个广告
    fun insertAdsIntoList(data: MutableList<VideoRingMultiItem>): MutableList<VideoRingMultiItem> {
        var result = ArrayList<VideoRingMultiItem>()
        var page = 1
        // Existing ad items are dropped so that ads are spaced over the videos alone.
        val gallerys = data.filter { it.itemType == 1 }.toMutableList()
        gallerys.forEachIndexed { index, ringtoneBean ->
            result.add(ringtoneBean)
            if (page % pageSize == 0 && !ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                result.add(VideoRingMultiItem(null, 2))
            }
            page++
        }
        // With 10 videos, ads follow the 4th and 8th and page becomes 11, so the next
        // buildFlowItems call continues the same numbering.
        this@VideoRingtoneListViewModel.page=page
        return result
    }

}
