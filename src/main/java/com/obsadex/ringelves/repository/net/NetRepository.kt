package com.obsadex.ringelves.repository.net

import android.os.Build
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.bean.CallVideoCategoryList
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.obsadex.ringelves.repository.bean.ColorRingTabBean
import com.obsadex.ringelves.repository.bean.FavoriteRingResult
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.HotWordResult
import com.obsadex.ringelves.repository.bean.LanguagesBean
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.bean.OssTokenBean
import com.obsadex.ringelves.repository.bean.RankExclusiveBean
import com.obsadex.ringelves.repository.bean.RegisterBean
import com.obsadex.ringelves.repository.bean.RingCatetoryBean
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryBean
import com.obsadex.ringelves.repository.bean.RingGetRingDownloadUrlBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.RingRecommendBean
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.repository.bean.SceneListBean
import com.obsadex.ringelves.repository.bean.SceneListData
import com.obsadex.ringelves.repository.bean.SearchRingResult
import com.obsadex.ringelves.repository.bean.SearchVideoResult
import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import com.obsadex.ringelves.repository.bean.SingersBean
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.SongSheetRingListBean
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.obsadex.ringelves.repository.bean.ThemesBean
import com.obsadex.ringelves.repository.bean.UsuallyListBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoData
import com.obsadex.ringelves.repository.bean.VideoDetailBean
import com.obsadex.ringelves.repository.bean.VipComboModel
import com.obsadex.ringelves.repository.bean.VipPayWechatBean
import com.obsadex.ringelves.repository.bean.VipPayZfbBean
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil
import unnamed.AppConfig
import unnamed.DeviceUtils
import unnamed.UserStore

/**
 * Thin wrapper over the API service. Every call goes through request, so callers always get a
 * Result back rather than the raw service response. Maps passed in are the caller's own objects,
 * and some methods write into them.
 */
open class NetRepository : BaseRepository {

    /**
     * Mutates the caller's map in place. deviceId, model and realChannel are written before the
     * request, so any values the caller put under those keys are overwritten. A map reused for a
     * later call still holds these three entries.
     */
    suspend fun doRegisterByMobile(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserStore.getOrCreateDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = AppConfig.getRealChannel()
        return request {
            apiService.doRegisterByMobile(map)
        }
    }

    /**
     * Adds the same three device fields as the mobile registration, in place on the caller's map.
     * Keep these in step with doRegisterByMobile, doRegisterTourist and unregister, which all send
     * the same set.
     */
    suspend fun doRegisterByWechat(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserStore.getOrCreateDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = AppConfig.getRealChannel()
        return request {
            apiService.doRegisterByWechat(map)
        }
    }

    /**
     * The default map is a new HashMap on each call, so a call with no argument never carries keys
     * left over from an earlier tourist registration.
     */
    suspend fun doRegisterTourist(
        map: HashMap<String, Any> = HashMap<String, Any>(),
    ): Result<LoginInfoModel> {
        // drop the cached device id before registering as a tourist
        MMKVUtil.delete("DEVICES_ID_UUID")
        // This has to run after the MMKV delete above. If the cached id lives under that key,
        // getOrCreateDeviceId would otherwise hand back the old value instead of producing a fresh
        // one.
        map["deviceId"] = UserStore.getOrCreateDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = AppConfig.getRealChannel()
        return request {
            apiService.loginRegisterTourist(map)
        }
    }

    /**
     * Unlike the registration calls, the code-sending calls forward the map unchanged, with no
     * device fields added.
     */
    suspend fun sendMobileCode(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        apiService.sendMobileCode(map)
    }

    /**
     * The payload type is Any, so callers can only rely on the success or failure carried by
     * Result, not on the body's contents.
     */
    suspend fun sendVerifyCode(map: HashMap<String, Any>): Result<Any> = request {
        apiService.sendVerifyCode(map)
    }


    suspend fun vipList(map: HashMap<String, Any>): Result<List<VipComboModel>> = request {
        apiService.vipList(map)
    }

    suspend fun vipInfo(map: HashMap<String, Any>): Result<MemberInfo> = request {
        apiService.vipInfo(map)
    }

    suspend fun buyVipAli(map: HashMap<String, Any>): Result<VipPayZfbBean> = request {
        apiService.buyVipAli(map)
    }

    suspend fun buyVipWechat(map: HashMap<String, Any>): Result<VipPayWechatBean> = request {
        apiService.buyVipWechat(map)
    }

    suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any> = request {
        apiService.bindingMobile(map)
    }

    /**
     * The device fields are added here too, so the server receives deviceId, model and realChannel
     * with the unregister request. The caller's map is changed as a side effect.
     */
    suspend fun unregister(map: HashMap<String, Any>): Result<Any> {
        map["deviceId"] = UserStore.getOrCreateDeviceId()
        map["model"] = Build.MODEL
        map["realChannel"] = AppConfig.getRealChannel()
        return request {
            apiService.unregister(map)
        }
    }

    suspend fun getLanguage(map: HashMap<String, Any>): Result<LanguagesBean> = request {
        apiService.doFreeRingLangCate(map)
    }

    /**
     * The public name differs from the service method it calls (showRingsCategory). Search by the
     * service name when tracing this endpoint.
     */
    suspend fun getShowRingsCategory(map: HashMap<String, Any>): Result<List<RingCatetoryBean>> = request {
        apiService.getShowRingsCategory(map)
    }

    suspend fun getShowRingsListById(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getShowRingsListById(map)
    }

    suspend fun getSceneById(map: HashMap<String, Any>): Result<SceneListBean> = request {
        apiService.getSceneById(map)
    }

    suspend fun getScenes(map: HashMap<String, Any>): Result<SceneListData> = request {
        apiService.getScenes(map)
    }

    suspend fun getVideoList(map: HashMap<String, Any>): Result<VideoData> = request {
        apiService.getVideoList(map)
    }

    suspend fun getVideoInfo(map: HashMap<String, Any>): Result<VideoDetailBean> = request {
        apiService.getVideoInfo(map)
    }

    suspend fun getRankExclusive(map: HashMap<String, Any>): Result<List<RankExclusiveBean>> = request {
        apiService.getRankExclusive(map)
    }

    suspend fun getThemes(map: HashMap<String, Any>): Result<ThemesBean> = request {
        apiService.doFreeRingThemes(map)
    }

    suspend fun getRingBell(map: HashMap<String, Any>): Result<List<ServiceRingBillBean>> = request {
        apiService.getRingBell(map)
    }

    suspend fun setUsually(map: HashMap<String, Any>): Result<Any> = request {
        apiService.setUsually(map)
    }

    suspend fun getUsually(map: HashMap<String, Any>): Result<UsuallyListBean> = request {
        apiService.getUsually(map)
    }

    /**
     * The result is typed as a plain String, so any parsing of the time value is left to the
     * caller.
     */
    suspend fun getTime(map: HashMap<String, Any>): Result<String> = request {
        apiService.currentTime(map)
    }

    suspend fun getSingers(map: HashMap<String, Any>): Result<SingersBean> = request {
        apiService.getSingers(map)
    }

    suspend fun getExclusiveRings(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getExclusiveRings(map)
    }

    /**
     * Picks the endpoint from the device brand checks. If any one of the listed DeviceUtils checks
     * is true, ringsRank2 is used; otherwise ringsRank3 is used. The checks short-circuit, so
     * later ones are skipped once one matches. Both endpoints must return the same
     * ColorRingListBean shape, because callers cannot tell which one answered.
     */
    suspend fun getRingsRank(map: HashMap<String, Any>): Result<ColorRingListBean> =
        if(DeviceUtils.isBrandS()
            ||DeviceUtils.isBrandH()
            ||DeviceUtils.isBrandM()
            ||DeviceUtils.isBrandG()
            ||DeviceUtils.isBrandY()
            ||DeviceUtils.isBrandU()
            ||DeviceUtils.isBrandQ()
            ||DeviceUtils.isBrandZ()
            ||DeviceUtils.isBrandI()
            ||DeviceUtils.isBrandL()
            ||DeviceUtils.isBrandK()
            ||DeviceUtils.isBrandD()
        ){
            // Reached when at least one brand check matched. Adding or removing a brand from the
            // condition moves those devices between the two endpoints.
            request { apiService.getRingsRankApp4(map) }
        }else{
            // Fallback for every device that matched none of the brand checks, including brands
            // not covered by any listed check.
            request { apiService.getRingsRank(map) }
        }

    /**
     * Unlike getRingsRank, this call has no brand-dependent branch. Every device uses
     * homeRingsRank.
     */
    suspend fun getHomeRingsRank(map: HashMap<String, Any>): Result<List<RinkingListBean>> = request {
        apiService.getHomeRingsRank(map)
    }

    suspend fun getSpecialList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getSpecialList(map)
    }
    suspend fun getRingRecommend(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingRecommend(map)
    }
    suspend fun getThemeBanner(map: HashMap<String, Any>): Result<ThemeFreeBannerBean> = request {
        apiService.getThemeColorRingBanner(map)
    }

    suspend fun getRingHotWords(map: HashMap<String, Any>): Result<HotWordResult> = request {
        apiService.getRingHotWords(map)
    }

    suspend fun searchVideo(map: HashMap<String, Any>): Result<SearchVideoResult> = request {
        apiService.searchVideo(map)
    }

    suspend fun getVideoCategory(map: HashMap<String, Any>): Result<CallVideoCategoryList> = request {
        apiService.getVideoCategory(map)
    }

    suspend fun searchRing(map: HashMap<String, Any>): Result<SearchRingResult> = request {
        apiService.searchRing(map)
    }

    suspend fun getColorRingsSpecialList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getColorRingsSpecialList(map)
    }


    suspend fun delRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        apiService.delRingSheet(map)
    }

    suspend fun delRingSheetItem(map: HashMap<String, Any>): Result<Any> = request {
        apiService.delRingSheetItem(map)
    }

    suspend fun editRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        apiService.editRingSheet(map)
    }

    suspend fun getBanner(map: HashMap<String, Any>): Result<FreeBannerBean> = request {
        apiService.getColorRingBanner(map)
    }

    suspend fun doCenterCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        apiService.doCenterCenterInfo(map)
    }

    /**
     * Returns an OssTokenBean for uploading objects. The map is forwarded unchanged, so it must
     * already hold whatever the server needs to issue that token.
     */
    suspend fun doCommonGetPutObjectSts(map: HashMap<String, Any>): Result<OssTokenBean> = request {
        apiService.doCommonGetPutObjectSts(map)
    }

    suspend fun doGetVideoRank(map: HashMap<String, Any>): Result<List<VideoBean>> = request {
        apiService.doGetVideoRankData(map)
    }

    suspend fun doCenterCheckMobileStatus(map: HashMap<String, Any>): Result<RegisterBean> = request {
        apiService.doCenterCheckMobileStatus(map)
    }
    suspend fun doCenterCheckMobileVerifyCode(map: HashMap<String, Any>): Result<Any> = request {
        apiService.doCenterCheckMobileVerifyCode(map)
    }

    suspend fun doCenterUpdatePassword(map: HashMap<String, Any>): Result<Any> = request {
        apiService.doCenterUpdatePassword(map)
    }

    suspend fun doCenterUpdateInfo(map: HashMap<String, Any>): Result<Any> = request {
        apiService.doCenterUpdateInfo(map)
    }

    suspend fun doRingCollectRing(map: HashMap<String, Any>): Result<Any> = request {
        apiService.doRingCollectRing(map)
    }

    suspend fun doRingGetSingerRings(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.doRingGetSingerRings(map)
    }

    suspend fun doRingGetRingInfo(map: HashMap<String, Any>): Result<RingGetRingInfoBean> = request {
        apiService.doRingGetRingInfo(map)
    }

    suspend fun doRingFreeGetRingList(map: HashMap<String, Any>): Result<SongListBean> = request {
        apiService.doRingGetFreeRingList(map)
    }

    suspend fun doRingGetRingRecommend(map: HashMap<String, Any>): Result<RingRecommendBean> = request {
        apiService.doRingGetRingRecommend(map)
    }

    suspend fun doRingGetRingVideo(map: HashMap<String, Any>): Result<VideoData> = request {
        apiService.doRingGetRingVideo(map)
    }

    suspend fun doRingGetRingDownloadUrl(map: HashMap<String, Any>): Result<RingGetRingDownloadUrlBean> = request {
        apiService.doRingGetRingDownloadUrl(map)
    }

    suspend fun doRingGetRingList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.doRingGetRingList(map)
    }

    suspend fun doColorRingGetColorRingSheet(map: HashMap<String, Any>): Result<ColorRingTabBean> = request {
        apiService.doColorRingGetColorRingSheet(map)
    }
    suspend fun doColorRingGetColorRingSheetList(map: HashMap<String, Any>): Result<ColorRingListBean> = request {
        apiService.doColorRingGetColorRingSheetList(map)
    }

    /**
     * Takes no parameters, so nothing from the caller reaches this request. The free-ring variant
     * below is the same in that respect.
     */
    suspend fun doRingGetRingCategory(): Result<RingGetRingCategoryBean> = request {
        apiService.doRingGetRingCategory(HashMap())
    }

    suspend fun doFreeRingGetRingCategory(): Result<RingGetRingCategoryBean> = request {
        apiService.doFreeRingGetRingCategory(HashMap())
    }

    suspend fun doFreeRingGetRingRecommend(map: HashMap<String, Any>): Result<SongListBean> = request {
        apiService.doFreeRingGetRingRecommend(map)
    }

    suspend fun myCollect(map: HashMap<String, Any>): Result<FavoriteRingResult> = request {
        apiService.myCollect(map)
    }

    suspend fun myRingSheetItem(map: HashMap<String, Any>): Result<SongSheetRingListBean> = request {
        apiService.myRingSheetItem(map)
    }

    suspend fun doFeedBack(map: HashMap<String, Any>): Result<Any> = request {
        apiService.doFeedBack(map)
    }
}
