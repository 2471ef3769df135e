package com.ralterix.android.tools.network;

import com.ralterix.android.tools.network.model.Article;
import com.ralterix.android.tools.network.model.BirthPersonalData;
import com.ralterix.android.tools.network.model.BirthdayPasswordBean;
import com.ralterix.android.tools.network.model.BloodMatchData;
import com.ralterix.android.tools.network.model.CarveUpPointInfo;
import com.ralterix.android.tools.network.model.CharacterAnalysisData;
import com.ralterix.android.tools.network.model.CharacterQuestion;
import com.ralterix.android.tools.network.model.FlipCardModel;
import com.ralterix.android.tools.network.model.GasPriceBean;
import com.ralterix.android.tools.network.model.IpModel;
import com.ralterix.android.tools.network.model.JokeResult;
import com.ralterix.android.tools.network.model.LatelyFestivalResult;
import com.ralterix.android.tools.network.model.LimitCityResult;
import com.ralterix.android.tools.network.model.LotteryRedPacketData;
import com.ralterix.android.tools.network.model.LunchBeans;
import com.ralterix.android.tools.network.model.LunchRewardBean;
import com.ralterix.android.tools.network.model.PhoneNumberModel;
import com.ralterix.android.tools.network.model.RateBean;
import com.ralterix.android.tools.network.model.RateListBean;
import com.ralterix.android.tools.network.model.RedPacketCoinData;
import com.ralterix.android.tools.network.model.RedPacketRainTimes;
import com.ralterix.android.tools.network.model.RewardBeans;
import com.ralterix.android.tools.network.model.ShakeInfo;
import com.ralterix.android.tools.network.model.SleepRewardBean;
import com.ralterix.android.tools.network.model.StarChatRead;
import com.ralterix.android.tools.network.model.StarFateData;
import com.ralterix.android.tools.network.model.StarInfo;
import com.ralterix.android.tools.network.model.StarTips;
import com.ralterix.android.tools.network.model.TipsInfoBean;
import com.ralterix.android.tools.network.model.TodayInHistoryBean;
import com.ralterix.android.tools.network.model.TrafficRestrictionResult;
import com.ralterix.android.tools.network.model.TranslateBean;
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2;
import com.ralterix.android.tools.network.model.WeatherHomeBean;
import com.ralterix.android.tools.network.model.YearHolidayResult;
import com.ralterix.android.tools.network.model.YesterdayWiningData;
import com.ralterix.android.tools.network.model.ZipCodeModel;
import com.ralterix.android.tools.network.model.ZodiacMatch;
import com.ralterix.android.tools.network.model.ZodiacQueryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import unnamed.Body;
import unnamed.Endpoint;
import unnamed.Headers;
import unnamed.Suspend;

/**
 * Every method is a suspend-style call: the trailing Continuation receives the result, and the
 * returned Object is what the coroutine machinery passes back while the call is still pending.
 * Callers must invoke these from a coroutine and must not treat the return value as the response
 * itself.
 */
public interface ToolsApiService {

    /**
     * Parameters travel as a String-to-String map in the request body, so numeric or boolean
     * values must be converted to strings by the caller before the call.
     */
    @Endpoint("https://wifi-api.service.example/tools/ipGetCity")
    @Suspend
    Object ipGetCity(@Body HashMap<String, String> params, Continuation<? super BaseResponse<IpModel>> continuation);

    @Endpoint("https://wifi-api.service.example/tools/getMobileInfo")
    @Suspend
    Object getMobileInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<PhoneNumberModel>> continuation);

    @Endpoint("https://report-api.service.example/tools/postcodeQuery")
    @Suspend
    Object postCodeQuery(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZipCodeModel>> continuation);

    /**
     * The wildcard "? extends ArrayList" lets a continuation typed for any ArrayList subtype of
     * TodayInHistoryBean accept the result. The same pattern appears on the List-typed calls
     * below.
     */
    @Endpoint("https://weather-api.service.example/juhe/todayInHistory")
    @Suspend
    Object todayInHistory(@Body HashMap<String, String> params,
            Continuation<? super BaseResponse<? extends ArrayList<TodayInHistoryBean>>> continuation);

    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/characterTest")
    @Suspend
    Object getCharacter(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<CharacterQuestion>>> continuation);

    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/characterAnalysis")
    @Suspend
    Object characterAnalysis(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CharacterAnalysisData>> continuation);

    @Endpoint("https://report-api.service.example/tools/randJoke")
    @Suspend
    Object getJoke(@Body HashMap<String, String> params, Continuation<? super BaseResponse<JokeResult>> continuation);

    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/birthPersonality")
    @Suspend
    Object queryBirthPersonal(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BirthPersonalData>> continuation);

    @Endpoint("https://report-api.service.example/tools/todayOilPrice")
    @Suspend
    Object todayOilPrice(@Body HashMap<String, String> params, Continuation<? super BaseResponse<GasPriceBean>> continuation);

    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/zodiacMatch")
    @Suspend
    Object matchZodiac(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZodiacMatch>> continuation);

    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/bloodMatch")
    @Suspend
    Object matchBlood(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BloodMatchData>> continuation);



    @Endpoint("https://quickapp-api.service.example/constellation-api/constellation/zodiac")
    @Suspend
    Object zodiacQuery(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZodiacQueryData>> continuation);

    @Endpoint("https://weather-api.service.example/juhe/getYearHoliday")
    @Suspend
    Object getYearHoliday(@Body HashMap<String, String> params, Continuation<? super BaseResponse<YearHolidayResult>> continuation);

    /**
     * This is the only method whose continuation takes a raw String instead of a BaseResponse, so
     * its reply is never unwrapped as code/data. A caller that expects a BaseResponse here will
     * not get one.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://weather-api.service.example/v2/juhe/text2audio")
    @Suspend
    Object text2audio(@Body HashMap<String, String> params, Continuation<? super String> continuation);


    @Endpoint("https://report-api.service.example/tools/birthdayPassword")
    @Suspend
    Object birthdayPassword(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BirthdayPasswordBean>> continuation);

    /**
     * Methods tagged with the "Encrypt: notNeed" header are marked to skip request encryption;
     * untagged methods carry no such header. Adding or removing the header changes how the body is
     * sent, so it must match what the endpoint expects.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/tools/charConvert")
    @Suspend
    Object charConvert(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TranslateBean>> continuation);

    /**
     * getRate and getRateList sit on different hosts from the rest of the tools calls, so a host
     * change elsewhere does not move them. getRateList is the only endpoint here declared with
     * plain http.
     */
    @Endpoint("https://account-api-cdn.partner.example/tools/getMoneyExchangeRate")
    @Suspend
    Object getRate(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RateBean>> continuation);

    @Endpoint("http://account-api.vendor.example/tools/getMoneyTypeList")
    @Suspend
    Object getRateList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RateListBean>> continuation);


    @Endpoint("https://weather-api.service.example/calendar/latelyFestival")
    @Suspend
    Object latelyFestival(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LatelyFestivalResult>> continuation);



    @Headers("Encrypt: notNeed")
    @Endpoint("https://weather-api.service.example/v2/weather/homeV2")
    @Suspend
    Object getHomeWeatherInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<WeatherHomeBean>> continuation);

    /**
     * The payload is the nested ItemWeatherDailyBeanV2 type rather than WeatherDailyBeanV2 itself,
     * so the response data is one daily item.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://weather-api.service.example/v2/weather/dailyDetail")
    @Suspend
    Object getDailyDetail(@Body HashMap<String, String> params,
            Continuation<? super BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://quickapp-api.service.example/constellation-api/v2/constellation/article")
    @Suspend
    Object getArticleData(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<Article>>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://quickapp-api.service.example/constellation-api/v2/constellation/list")
    @Suspend
    Object getStarList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<StarInfo>>> continuation);


    @Headers("Encrypt: notNeed")
    @Endpoint("https://quickapp-api.service.example/constellation-api/v2/constellation/information")
    @Suspend
    Object getStarTips(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarTips>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://quickapp-api.service.example/constellation-api/v2/constellation/articleRandom")
    @Suspend
    Object getStarChatRead(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarChatRead>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://quickapp-api.service.example/constellation-api/v2/constellation/fate")
    @Suspend
    Object getStarFate(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarFateData>> continuation);


    /**
     * getSleepSing and getEatSing return different reward beans (SleepRewardBean vs
     * LunchRewardBean), though both sit under the same EatSleepSign path. Keep the types paired
     * with the right path when editing.
     */
    @Endpoint("https://report-api.service.example/app/sign/EatSleepSign/getSleepSing")
    @Suspend
    Object getSleepSing(@Body HashMap<String, String> params, Continuation<? super BaseResponse<SleepRewardBean>> continuation);

    @Endpoint("https://report-api.service.example/app/sign/EatSleepSign/getEatSing")
    @Suspend
    Object getEatSing(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LunchRewardBean>> continuation);


    /**
     * addEatInfo is the only EatSleepSign call sent with the "Encrypt: notNeed" header. The
     * sibling getters under the same path are not.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/sign/EatSleepSign/addEatInfo")
    @Suspend
    Object addEatInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RewardBeans>> continuation);

    @Endpoint("https://report-api.service.example/app/sign/EatSleepSign/getEatList")
    @Suspend
    Object getEatList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LunchBeans>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPacket/redPacket/getRedPacketInfo")
    @Suspend
    Object getShakeInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ShakeInfo>> continuation);


    /**
     * This call and addDailyTaskCount and playRewardVideoIncreaseTimes declare "? extends Object"
     * data. Only success or failure of the BaseResponse is meaningful to the caller; the data
     * carries no typed content.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPacket/redPacket/redPacketSeeVideo")
    @Suspend
    Object addShakeCount(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * getRedPacketReward, getDoubleCoin, getFlipCoin, getCoinByRedPacket and getLotteryPacketCoin
     * all decode into RedPacketCoinData. A field change there affects every one of these reward
     * calls.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPacket/redPacket/getRedPacketReward")
    @Suspend
    Object getRedPacketReward(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/prize/prizeTab/getPrizeInfo")
    @Suspend
    Object getPrizeInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<FlipCardModel>> continuation);


    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/prize/prizeTab/addDailyTaskCount")
    @Suspend
    Object addDailyTaskCount(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);


    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/point/receiveDoublePoint")
    @Suspend
    Object getDoubleCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/prize/prizeTab/addPrizeTab")
    @Suspend
    Object getFlipCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Endpoint("https://weather-api.service.example/juhe/getLimitCity")
    @Suspend
    Object getLimitCity(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LimitCityResult>> continuation);

    @Endpoint("https://weather-api.service.example/juhe/getLimitCityInfo")
    @Suspend
    Object getLimitCityInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TrafficRestrictionResult>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/module/article/getRead")
    @Suspend
    Object getTipsDetail(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TipsInfoBean>> continuation);

    @Endpoint("https://report-api.service.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    @Suspend
    Object getCarveUpPointInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CarveUpPointInfo>> continuation);

    @Endpoint("https://report-api.service.example/app/carveUp/carveUpPoint/yesterdayWining")
    @Suspend
    Object getYesterdayWining(@Body HashMap<String, String> params, Continuation<? super BaseResponse<YesterdayWiningData>> continuation);

    /**
     * getCarveUpPointSeeVideo reuses CarveUpPointInfo, the same type as getCarveUpPointInfo. The
     * state returned after the video call can therefore replace the earlier info directly.
     */
    @Endpoint("https://report-api.service.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    @Suspend
    Object getCarveUpPointSeeVideo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CarveUpPointInfo>> continuation);

    /**
     * "start" begins a red packet rain round and returns coins, while "index" reports remaining
     * times. videoAddLeftCount increases those times after a reward video.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPackageRain/start")
    @Suspend
    Object getCoinByRedPacket(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPackageRain/index")
    @Suspend
    Object getRedPacketRainTimes(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketRainTimes>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPackageRain/videoAddLeftCount")
    @Suspend
    Object playRewardVideoIncreaseTimes(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);


    /**
     * "index" reads today's draw status and "start" performs the draw. Both share the
     * redPackageDailyDraw path and the "Encrypt: notNeed" header.
     */
    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPackageDailyDraw/index")
    @Suspend
    Object getLotteryPacketStatus(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LotteryRedPacketData>> continuation);

    @Headers("Encrypt: notNeed")
    @Endpoint("https://report-api.service.example/app/redPackageDailyDraw/start")
    @Suspend
    Object getLotteryPacketCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);
}
