/*
 * Declares the server endpoints as a Retrofit interface whose methods are Kotlin suspend functions
 * seen from Java: each takes a field map plus a trailing Continuation and returns Object, which
 * carries either the result or the suspension marker. Every method is a form-encoded POST whose
 * fields come entirely from the caller's HashMap. Each reply is parsed into a BaseResponse
 * wrapping that method's bean. Some paths are shared by two or three methods that differ only in
 * bean type, so one server reply can be read through different classes.
 */
package com.obsadex.ringelves.repository.api;

import com.obsadex.ringelves.repository.bean.CallVideoCategoryList;
import com.obsadex.ringelves.repository.bean.CenterInfoBean;
import com.obsadex.ringelves.repository.bean.ColorRingListBean;
import com.obsadex.ringelves.repository.bean.ColorRingTabBean;
import com.obsadex.ringelves.repository.bean.FavoriteRingResult;
import com.obsadex.ringelves.repository.bean.FreeBannerBean;
import com.obsadex.ringelves.repository.bean.HotWordResult;
import com.obsadex.ringelves.repository.bean.LanguagesBean;
import com.obsadex.ringelves.repository.bean.LoginInfoModel;
import com.obsadex.ringelves.repository.bean.MemberInfo;
import com.obsadex.ringelves.repository.bean.OssTokenBean;
import com.obsadex.ringelves.repository.bean.RankExclusiveBean;
import com.obsadex.ringelves.repository.bean.RegisterBean;
import com.obsadex.ringelves.repository.bean.RingCatetoryBean;
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryBean;
import com.obsadex.ringelves.repository.bean.RingGetRingDownloadUrlBean;
import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean;
import com.obsadex.ringelves.repository.bean.RingGetRingListBean;
import com.obsadex.ringelves.repository.bean.RingRecommendBean;
import com.obsadex.ringelves.repository.bean.RinkingListBean;
import com.obsadex.ringelves.repository.bean.SceneListBean;
import com.obsadex.ringelves.repository.bean.SceneListData;
import com.obsadex.ringelves.repository.bean.SearchRingResult;
import com.obsadex.ringelves.repository.bean.SearchVideoResult;
import com.obsadex.ringelves.repository.bean.ServiceRingBillBean;
import com.obsadex.ringelves.repository.bean.SingersBean;
import com.obsadex.ringelves.repository.bean.SongListBean;
import com.obsadex.ringelves.repository.bean.SongSheetRingListBean;
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean;
import com.obsadex.ringelves.repository.bean.ThemesBean;
import com.obsadex.ringelves.repository.bean.UsuallyListBean;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.repository.bean.VideoData;
import com.obsadex.ringelves.repository.bean.VideoDetailBean;
import com.obsadex.ringelves.repository.bean.VipComboModel;
import com.obsadex.ringelves.repository.bean.VipPayWechatBean;
import com.obsadex.ringelves.repository.bean.VipPayZfbBean;
import com.jallenia.base.net.BaseResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.POST;
import kotlin.coroutines.Continuation;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;

/**
 * 网络请求接口
 */
public interface NetApi {

    /**
     * Retrofit turns each map entry into a form field and throws when a key or value is null, so
     * callers must leave absent parameters out rather than map them to null; this holds for every
     * method here. The bean type matches doFreeRingGetRingCategory, which posts to
     * ring/getFreeRingCategory instead.
     */
    @POST("ring/getRingCategory")
    @FormUrlEncoded
    Object doRingGetRingCategory(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingCategoryBean>> continuation);

    /**
     * 视频排行
     * @param hashMap
     */
    @POST("video/getVideoRank")
    @FormUrlEncoded
    Object doGetVideoRankData(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends List<VideoBean>>> continuation);

    /**
     * 短信登录
     */
    @POST("login/doRegisterByMobile")
    @FormUrlEncoded
    Object doRegisterByMobile(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<LoginInfoModel>> continuation);

    /**
     * 游客登录
     */
    @POST("login/doRegisterTourist")
    @FormUrlEncoded
    Object loginRegisterTourist(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<LoginInfoModel>> continuation);

    /**
     * 微信登录
     */
    @POST("login/doRegisterByWechat")
    @FormUrlEncoded
    Object doRegisterByWechat(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<LoginInfoModel>> continuation);

    /**
     * The body type is a wildcard Object, so callers learn the outcome only from the BaseResponse
     * wrapper. sendMobileCode, further down, posts to login/sendMobileCode and parses a
     * CenterInfoBean instead.
     */
    @POST("login/sendVerifyCode")
    @FormUrlEncoded
    Object sendVerifyCode(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 设置常听
     */
    @POST("hear/hear")
    @FormUrlEncoded
    Object setUsually(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取常听列表
     */
    @POST("hear/list")
    @FormUrlEncoded
    Object getUsually(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<UsuallyListBean>> continuation);

    //视频列表
    @POST("video/getVideoList")
    @FormUrlEncoded
    Object getVideoList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<VideoData>> continuation);

    /**
     * 视频分类
     */
    @POST("video/getVideoCategory")
    @FormUrlEncoded
    Object getVideoCategory(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<CallVideoCategoryList>> continuation);

    /**
     * 场景列表数据
     */
    @POST("scene/getScenes")
    @FormUrlEncoded
    Object getScenes(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SceneListData>> continuation);

    /**
     * 根据ID获取场景列表
     */
    @POST("scene/getSceneById")
    @FormUrlEncoded
    Object getSceneById(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SceneListBean>> continuation);

    /**
     * 视频详情
     */
    @POST("video/getVideoInfo")
    @FormUrlEncoded
    Object getVideoInfo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<VideoDetailBean>> continuation);

    //个人资料
    /**
     * 获取个人信息
     */
    @POST("center/mineInfo")
    @FormUrlEncoded
    Object doCenterCenterInfo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<CenterInfoBean>> continuation);

    /**
     * 更新个人信息
     */
    @POST("center/editMineInfo")
    @FormUrlEncoded
    Object doCenterUpdateInfo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 更新个人密码
     */
    @POST("center/updatePassword")
    @FormUrlEncoded
    Object doCenterUpdatePassword(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 意见反馈
     */
    @POST("center/feedback")
    @FormUrlEncoded
    Object doFeedBack(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 解绑（注销用户）
     */
    @POST("center/unregister")
    @FormUrlEncoded
    Object unregister(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * The body is a bare list of VipComboModel rather than a wrapping bean. The two buyVip methods
     * below post to separate vip/ paths, and each parses its own bean.
     */
    @POST("vip/vipList")
    @FormUrlEncoded
    Object vipList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends List<VipComboModel>>> continuation);

    /**
     * 购买vip
     */
    @POST("vip/buyVipAli")
    @FormUrlEncoded
    Object buyVipAli(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<VipPayZfbBean>> continuation);

    /**
     * 购买vip
     */
    @POST("vip/buyVipWechat")
    @FormUrlEncoded
    Object buyVipWechat(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<VipPayWechatBean>> continuation);

    /**
     * The absolute URL overrides the Retrofit base URL, so unlike every other method this request
     * goes to a separate host. Its body is parsed as a plain String.
     */
    @POST("https://report-api.example/currentTime")
    @FormUrlEncoded
    Object currentTime(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<String>> continuation);

    /**
     * 发送手机验证码
     */
    @POST("login/sendMobileCode")
    @FormUrlEncoded
    Object sendMobileCode(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<CenterInfoBean>> continuation);

    /**
     * 获取首页排行榜
     */
    @POST("ring/getHomeRingsRank")
    @FormUrlEncoded
    Object getHomeRingsRank(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<? extends List<RinkingListBean>>> continuation);

    /**
     * Hot words arrive in one HotWordResult bean, whereas getHomeRingsRank above and
     * getRankExclusive below parse a bare list. searchRing and searchVideo further down also parse
     * their own result beans rather than lists.
     */
    @POST("ring/getRingHotWords")
    @FormUrlEncoded
    Object getRingHotWords(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<HotWordResult>> continuation);

    //======================================铃声=====================================

    /**
     * 获取铃声推荐数据
     */
    @POST("ring/getRingRecommend")
    @FormUrlEncoded
    Object doRingGetRingRecommend(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingRecommendBean>> continuation);

    /**
     * 获取分类铃声列表
     */
    @POST("ring/getRingList")
    @FormUrlEncoded
    Object doRingGetRingList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 免费铃声推荐
     */
    @POST("ring/getRingRecommend")
    @FormUrlEncoded
    Object doFreeRingGetRingRecommend(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SongListBean>> continuation);

    /**
     * 获取免费铃声列表
     */
    @POST("ring/getRingList")
    @FormUrlEncoded
    Object doRingGetFreeRingList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SongListBean>> continuation);

    /**
     * 获取免费彩铃列表
     */
    @POST("colorRing/getColorRingSheetList")
    @FormUrlEncoded
    Object doColorRingGetColorRingSheetList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ColorRingListBean>> continuation);

    /**
     * 获取彩铃歌单列表
     */
    @POST("colorRing/getColorRingSheetList")
    @FormUrlEncoded
    Object getColorRingSheetList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SongListBean>> continuation);

    /**
     * Posts to the singular colorRing/getColorRingSheet path, not the getColorRingSheetList path
     * used by the two methods above, and parses a ColorRingTabBean.
     */
    @POST("colorRing/getColorRingSheet")
    @FormUrlEncoded
    Object doColorRingGetColorRingSheet(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ColorRingTabBean>> continuation);



    /**
     * Parses RingGetRingListBean, the bean shared with doRingGetRingList,
     * getColorRingsSpecialList, getShowRingsListById, getRingRecommend, doRingGetSingerRings and
     * getExclusiveRings, so their results can be handled by the same code.
     */
    @POST("ring/getSpecialList")
    @FormUrlEncoded
    Object getSpecialList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * Counterpart of getSpecialList under the colorRing/ prefix; the request shape and response
     * bean are the same, and only the path differs.
     */
    @POST("colorRing/getColorRingsSpecialList")
    @FormUrlEncoded
    Object getColorRingsSpecialList(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 获取免费彩铃Banner
     */
    @POST("colorRing/getColorRingBanner")
    @FormUrlEncoded
    Object getColorRingBanner(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<FreeBannerBean>> continuation);

    /**
     * Shares the colorRing/getColorRingBanner path with getColorRingBanner above. The reply is
     * parsed into ThemeFreeBannerBean instead of FreeBannerBean, so the two calls differ only in
     * which fields the caller can read.
     */
    @POST("colorRing/getColorRingBanner")
    @FormUrlEncoded
    Object getThemeColorRingBanner(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ThemeFreeBannerBean>> continuation);


    //查询排行榜
    @POST("ring/getRingsRank")
    @FormUrlEncoded
    Object getRingsRank(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ColorRingListBean>> continuation);

    //查询排行榜新版本
    @POST("ring/getRingsRankApp4")
    @FormUrlEncoded
    Object getRingsRankApp4(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ColorRingListBean>> continuation);

    /**
     * 获取主题铃声标签
     */
    @POST("ring/getFreeRingCategory")
    @FormUrlEncoded
    Object doFreeRingGetRingCategory(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingCategoryBean>> continuation);

    /**
     * 获取主题语种标签
     */
    @POST("ring/getLangCate")
    @FormUrlEncoded
    Object doFreeRingLangCate(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<LanguagesBean>> continuation);

    /**
     * 获取主题风格标签
     */
    @POST("ring/getThemes")
    @FormUrlEncoded
    Object doFreeRingThemes(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<ThemesBean>> continuation);

    /**
     * The body is a bare list of RingCatetoryBean. getShowRingsListById, just below, posts under
     * the same ring/getShowRings prefix.
     */
    @POST("ring/getShowRingsCategory")
    @FormUrlEncoded
    Object getShowRingsCategory(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<? extends List<RingCatetoryBean>>> continuation);



    /**
     * Parses the shared RingGetRingListBean. Every parameter, including any id, comes from the
     * caller's map, because no fixed field is declared.
     */
    @POST("ring/getShowRingsListById")
    @FormUrlEncoded
    Object getShowRingsListById(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 搜索音乐
     */
    @POST("ring/searchRing")
    @FormUrlEncoded
    Object searchRing(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SearchRingResult>> continuation);

    /**
     * 搜索视频
     */
    @POST("video/searchVideo")
    @FormUrlEncoded
    Object searchVideo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SearchVideoResult>> continuation);

    //======================================铃声=====================================

    @POST("upload/getOssToken")
    @FormUrlEncoded
    Object doCommonGetPutObjectSts(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<OssTokenBean>> continuation);

    /**
     * 获取铃声单曲
     */
    @POST("ring/getRingInfo")
    @FormUrlEncoded
    Object doRingGetRingInfo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingInfoBean>> continuation);

    /**
     * 获取铃声铃声的播放链接
     */
    @POST("ring/getRingDownloadUrl")
    @FormUrlEncoded
    Object doRingGetRingDownloadUrl(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingDownloadUrlBean>> continuation);


    /**
     * Reads membership data as MemberInfo from the center/ group, apart from vipList and the two
     * buyVip calls on vip/ paths.
     */
    @POST("center/getVipInfo")
    @FormUrlEncoded
    Object vipInfo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<MemberInfo>> continuation);


    /**
     * 获取收藏的铃声
     */
    @POST("center/myCollect")
    @FormUrlEncoded
    Object myCollect(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<FavoriteRingResult>> continuation);

    /**
     * 收藏铃声
     */
    @POST("ring/collect")
    @FormUrlEncoded
    Object doRingCollectRing(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取热门推荐铃声
     */

    @POST("ring/getRingRecommend")
    @FormUrlEncoded
    Object getRingRecommend(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 获取排行榜全部歌手
     */
    @POST("ring/getSingers")
    @FormUrlEncoded
    Object getSingers(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SingersBean>> continuation);

    /**
     * 获取单个歌手的排行榜
     */
    @POST("ring/getSingerRings")
    @FormUrlEncoded
    Object doRingGetSingerRings(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 获取歌手的专属铃声
     */
    @POST("ring/getExclusiveRings")
    @FormUrlEncoded
    Object getExclusiveRings(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<RingGetRingListBean>> continuation);

    /**
     * 查询排行榜铃声的专属标签
     */
    @POST("ring/getRankExclusive")
    @FormUrlEncoded
    Object getRankExclusive(@FieldMap HashMap<String, Object> hashMap,Continuation<? super BaseResponse<? extends List<RankExclusiveBean>>> continuation);

    /**
     * Parses VideoData, the same bean getVideoList returns, so ring-video results can be handled
     * by the same code as the video list.
     */
    @POST("ring/getRingVideo")
    @FormUrlEncoded
    Object doRingGetRingVideo(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<VideoData>> continuation);


    /**
     * 创建铃声铃
     */
    @POST("center/addRingSheet")
    @FormUrlEncoded
    Object createRingBell(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * Counterpart path of center/addRingSheetItem, which addRingToBell uses. The wildcard body
     * means only the BaseResponse wrapper reports the outcome.
     */
    @POST("center/delRingSheetItem")
    @FormUrlEncoded
    Object delRingSheetItem(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);
    /**
     * 获取铃声铃
     */
    @POST("center/myRingSheet")
    @FormUrlEncoded
    Object getRingBell(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends List<ServiceRingBillBean>>> continuation);
    /**
     * 删除铃声铃
     */
    @POST("center/delRingSheet")
    @FormUrlEncoded
    Object delRingSheet(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);
    /**
     * 编辑铃声铃
     */
    @POST("center/editRingSheet")
    @FormUrlEncoded
    Object editRingSheet(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);
    /**
     * 获取用户铃声铃下的彩铃
     */
    @POST("center/myRingSheetItem")
    @FormUrlEncoded
    Object myRingSheetItem(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<SongSheetRingListBean>> continuation);
    /**
     * 设置铃声铃
     */
    @POST("center/addRingSheetItem")
    @FormUrlEncoded
    Object addRingToBell(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 绑定手机号
     */
    @POST("center/bindingMobile")
    @FormUrlEncoded
    Object bindingMobile(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);
    /**
     * 验证手机号
     */
    @POST("center/checkMobileVerifyCode")
    @FormUrlEncoded
    Object doCenterCheckMobileVerifyCode(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * The method name says status while the path is center/checkMobileIsRegister. The reply is
     * parsed into a RegisterBean, unlike bindingMobile and doCenterCheckMobileVerifyCode, whose
     * body is a wildcard Object.
     */
    @POST("center/checkMobileIsRegister")
    @FormUrlEncoded
    Object doCenterCheckMobileStatus(@FieldMap HashMap<String, Object> hashMap, Continuation<? super BaseResponse<RegisterBean>> continuation);
}
