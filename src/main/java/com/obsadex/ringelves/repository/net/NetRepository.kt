package com.obsadex.ringelves.repository.net

import android.os.Build
import com.obsadex.ringelves.repository.getApiService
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
            getApiService().doRegisterByMobile(map)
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
            getApiService().doRegisterByWechat(map)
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
            getApiService().loginRegisterTourist(map)
        }
    }

    /**
     * Unlike the registration calls, the code-sending calls forward the map unchanged, with no
     * device fields added.
     */
    suspend fun sendMobileCode(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        getApiService().sendMobileCode(map)
    }

    /**
     * The payload type is Any, so callers can only rely on the success or failure carried by
     * Result, not on the body's contents.
     */
    suspend fun sendVerifyCode(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().sendVerifyCode(map)
    }


    suspend fun vipList(map: HashMap<String, Any>): Result<List<VipComboModel>> = request {
        getApiService().vipList(map)
    }

    suspend fun vipInfo(map: HashMap<String, Any>): Result<MemberInfo> = request {
        getApiService().vipInfo(map)
    }

    suspend fun buyVipAli(map: HashMap<String, Any>): Result<VipPayZfbBean> = request {
        getApiService().buyVipAli(map)
    }

    suspend fun buyVipWechat(map: HashMap<String, Any>): Result<VipPayWechatBean> = request {
        getApiService().buyVipWechat(map)
    }

    suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().bindingMobile(map)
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
            getApiService().unregister(map)
        }
    }

    suspend fun getLanguage(map: HashMap<String, Any>): Result<LanguagesBean> = request {
        getApiService().doFreeRingLangCate(map)
    }

    /**
     * The public name differs from the service method it calls (showRingsCategory). Search by the
     * service name when tracing this endpoint.
     */
    suspend fun getShowRingsCategory(map: HashMap<String, Any>): Result<List<RingCatetoryBean>> = request {
        getApiService().getShowRingsCategory(map)
    }

    suspend fun getShowRingsListById(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().getShowRingsListById(map)
    }

    suspend fun getSceneById(map: HashMap<String, Any>): Result<SceneListBean> = request {
        getApiService().getSceneById(map)
    }

    suspend fun getScenes(map: HashMap<String, Any>): Result<SceneListData> = request {
        getApiService().getScenes(map)
    }

    suspend fun getVideoList(map: HashMap<String, Any>): Result<VideoData> = request {
        getApiService().getVideoList(map)
    }

    suspend fun getVideoInfo(map: HashMap<String, Any>): Result<VideoDetailBean> = request {
        getApiService().getVideoInfo(map)
    }

    suspend fun getRankExclusive(map: HashMap<String, Any>): Result<List<RankExclusiveBean>> = request {
        getApiService().getRankExclusive(map)
    }

    suspend fun getThemes(map: HashMap<String, Any>): Result<ThemesBean> = request {
        getApiService().doFreeRingThemes(map)
    }

    suspend fun getRingBell(map: HashMap<String, Any>): Result<List<ServiceRingBillBean>> = request {
        getApiService().getRingBell(map)
    }

    suspend fun setUsually(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().setUsually(map)
    }

    suspend fun getUsually(map: HashMap<String, Any>): Result<UsuallyListBean> = request {
        getApiService().getUsually(map)
    }

    /**
     * The result is typed as a plain String, so any parsing of the time value is left to the
     * caller.
     */
    suspend fun getTime(map: HashMap<String, Any>): Result<String> = request {
        getApiService().currentTime(map)
    }

    suspend fun getSingers(map: HashMap<String, Any>): Result<SingersBean> = request {
        getApiService().getSingers(map)
    }

    suspend fun getExclusiveRings(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().getExclusiveRings(map)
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
            request { getApiService().getRingsRank(map) }
        }else{
            // Fallback for every device that matched none of the brand checks, including brands
            // not covered by any listed check.
            request { getApiService().getRingsRankApp4(map) }
        }

    /**
     * Unlike getRingsRank, this call has no brand-dependent branch. Every device uses
     * homeRingsRank.
     */
    suspend fun getHomeRingsRank(map: HashMap<String, Any>): Result<List<RinkingListBean>> = request {
        getApiService().getHomeRingsRank(map)
    }

    suspend fun getSpecialList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().getSpecialList(map)
    }
    suspend fun getRingRecommend(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().getRingRecommend(map)
    }
    suspend fun getThemeBanner(map: HashMap<String, Any>): Result<ThemeFreeBannerBean> = request {
        getApiService().getThemeColorRingBanner(map)
    }

    suspend fun getRingHotWords(map: HashMap<String, Any>): Result<HotWordResult> = request {
        getApiService().getRingHotWords(map)
    }

    suspend fun searchVideo(map: HashMap<String, Any>): Result<SearchVideoResult> = request {
        getApiService().searchVideo(map)
    }

    suspend fun getVideoCategory(map: HashMap<String, Any>): Result<CallVideoCategoryList> = request {
        getApiService().getVideoCategory(map)
    }

    suspend fun searchRing(map: HashMap<String, Any>): Result<SearchRingResult> = request {
        getApiService().searchRing(map)
    }

    suspend fun getColorRingsSpecialList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().getColorRingsSpecialList(map)
    }


    suspend fun delRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().delRingSheet(map)
    }

    suspend fun delRingSheetItem(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().delRingSheetItem(map)
    }

    suspend fun editRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().editRingSheet(map)
    }

    suspend fun getBanner(map: HashMap<String, Any>): Result<FreeBannerBean> = request {
        getApiService().getColorRingBanner(map)
    }

    suspend fun doCenterCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        getApiService().doCenterCenterInfo(map)
    }

    /**
     * Returns an OssTokenBean for uploading objects. The map is forwarded unchanged, so it must
     * already hold whatever the server needs to issue that token.
     */
    suspend fun doCommonGetPutObjectSts(map: HashMap<String, Any>): Result<OssTokenBean> = request {
        getApiService().doCommonGetPutObjectSts(map)
    }

    suspend fun doGetVideoRank(map: HashMap<String, Any>): Result<List<VideoBean>> = request {
        getApiService().doGetVideoRankData(map)
    }

    suspend fun doCenterCheckMobileStatus(map: HashMap<String, Any>): Result<RegisterBean> = request {
        getApiService().doCenterCheckMobileStatus(map)
    }
    suspend fun doCenterCheckMobileVerifyCode(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().doCenterCheckMobileVerifyCode(map)
    }

    suspend fun doCenterUpdatePassword(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().doCenterUpdatePassword(map)
    }

    suspend fun doCenterUpdateInfo(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().doCenterUpdateInfo(map)
    }

    suspend fun doRingCollectRing(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().doRingCollectRing(map)
    }

    suspend fun doRingGetSingerRings(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().doRingGetSingerRings(map)
    }

    suspend fun doRingGetRingInfo(map: HashMap<String, Any>): Result<RingGetRingInfoBean> = request {
        getApiService().doRingGetRingInfo(map)
    }

    suspend fun doRingFreeGetRingList(map: HashMap<String, Any>): Result<SongListBean> = request {
        getApiService().doRingGetFreeRingList(map)
    }

    suspend fun doRingGetRingRecommend(map: HashMap<String, Any>): Result<RingRecommendBean> = request {
        getApiService().doRingGetRingRecommend(map)
    }

    suspend fun doRingGetRingVideo(map: HashMap<String, Any>): Result<VideoData> = request {
        getApiService().doRingGetRingVideo(map)
    }

    suspend fun doRingGetRingDownloadUrl(map: HashMap<String, Any>): Result<RingGetRingDownloadUrlBean> = request {
        getApiService().doRingGetRingDownloadUrl(map)
    }

    suspend fun doRingGetRingList(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        getApiService().doRingGetRingList(map)
    }

    suspend fun doColorRingGetColorRingSheet(map: HashMap<String, Any>): Result<ColorRingTabBean> = request {
        getApiService().doColorRingGetColorRingSheet(map)
    }
    suspend fun doColorRingGetColorRingSheetList(map: HashMap<String, Any>): Result<ColorRingListBean> = request {
        getApiService().doColorRingGetColorRingSheetList(map)
    }

    /**
     * Takes no parameters, so nothing from the caller reaches this request. The free-ring variant
     * below is the same in that respect.
     */
    suspend fun doRingGetRingCategory(): Result<RingGetRingCategoryBean> = request {
        getApiService().doRingGetRingCategory(hashMapOf())
    }

    suspend fun doFreeRingGetRingCategory(): Result<RingGetRingCategoryBean> = request {
        getApiService().doFreeRingGetRingCategory(hashMapOf())
    }

    suspend fun doFreeRingGetRingRecommend(map: HashMap<String, Any>): Result<SongListBean> = request {
        getApiService().doFreeRingGetRingRecommend(map)
    }

    suspend fun myCollect(map: HashMap<String, Any>): Result<FavoriteRingResult> = request {
        getApiService().myCollect(map)
    }

    suspend fun myRingSheetItem(map: HashMap<String, Any>): Result<SongSheetRingListBean> = request {
        getApiService().myRingSheetItem(map)
    }

    suspend fun doFeedBack(map: HashMap<String, Any>): Result<Any> = request {
        getApiService().doFeedBack(map)
    }
}
