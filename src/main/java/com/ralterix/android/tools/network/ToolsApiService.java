/*
 * Declares a Retrofit client interface for a set of unrelated HTTP endpoints spread over several
 * hosts. Each method is a POST that sends a HashMap<String, String> as the request body and ends
 * with a Kotlin Continuation. Because of that last parameter, Retrofit treats each method as a
 * Kotlin suspend function: a coroutine calls it, the call suspends until the response arrives, and
 * the decoded body is then delivered as the result. Every method except text2audio expects the
 * body to decode into a BaseResponse wrapper around a model type, so the Retrofit instance that
 * builds this interface needs a converter able to produce those types.
 */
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
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Headers;

/**
 * Retrofit builds an implementation at runtime from these annotated signatures. Nothing here holds
 * state, so calls are independent and may run in any order or at the same time. The Object return
 * type comes from the suspend form: when the call suspends, the value returned is the coroutine
 * marker, not the decoded body.
 */
public interface ToolsApiService {

    @POST("https://wifi-api.service.example/tools/ipGetCity")
    Object ipGetCity(@Body HashMap<String, String> params, Continuation<? super BaseResponse<IpModel>> continuation);

    @POST("https://wifi-api.service.example/tools/getMobileInfo")
    Object getMobileInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<PhoneNumberModel>> continuation);

    @POST("https://report-api.service.example/tools/postcodeQuery")
    Object postCodeQuery(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZipCodeModel>> continuation);

    /**
     * The data type is an ArrayList with a wildcard bound, so callers receive a list of
     * TodayInHistoryBean they can read but should not expect to add to through this type. The
     * converter must build a concrete ArrayList, or a subtype of it, from the response array.
     */
    @POST("https://weather-api.service.example/juhe/todayInHistory")
    Object todayInHistory(@Body HashMap<String, String> params,
            Continuation<? super BaseResponse<? extends ArrayList<TodayInHistoryBean>>> continuation);

    /**
     * Same list-wrapping pattern as above, but bounded by List rather than ArrayList, so any List
     * implementation the converter picks is accepted.
     */
    @POST("https://quickapp-api.service.example/constellation-api/constellation/characterTest")
    Object getCharacter(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<CharacterQuestion>>> continuation);

    @POST("https://quickapp-api.service.example/constellation-api/constellation/characterAnalysis")
    Object characterAnalysis(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CharacterAnalysisData>> continuation);

    @POST("https://report-api.service.example/tools/randJoke")
    Object getJoke(@Body HashMap<String, String> params, Continuation<? super BaseResponse<JokeResult>> continuation);

    @POST("https://quickapp-api.service.example/constellation-api/constellation/birthPersonality")
    Object queryBirthPersonal(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BirthPersonalData>> continuation);

    @POST("https://report-api.service.example/tools/todayOilPrice")
    Object todayOilPrice(@Body HashMap<String, String> params, Continuation<? super BaseResponse<GasPriceBean>> continuation);

    @POST("https://quickapp-api.service.example/constellation-api/constellation/zodiacMatch")
    Object matchZodiac(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZodiacMatch>> continuation);

    @POST("https://quickapp-api.service.example/constellation-api/constellation/bloodMatch")
    Object matchBlood(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BloodMatchData>> continuation);



    /**
     * Like the neighbouring calls on this host, it takes the same map body and a single model
     * type. The map's keys and values are passed through as they are; no field names are checked
     * by this interface.
     */
    @POST("https://quickapp-api.service.example/constellation-api/constellation/zodiac")
    Object zodiacQuery(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ZodiacQueryData>> continuation);

    @POST("https://weather-api.service.example/juhe/getYearHoliday")
    Object getYearHoliday(@Body HashMap<String, String> params, Continuation<? super BaseResponse<YearHolidayResult>> continuation);

    /**
     * Retrofit adds the fixed header Encrypt with the value notNeed to every call of this method,
     * while requests without the annotation carry no such header from here. Unlike every other
     * method, the result is a bare String with no BaseResponse wrapper. The configured converters
     * must be able to produce a String from the response body, or the call fails when its result
     * is converted.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.service.example/v2/juhe/text2audio")
    Object text2audio(@Body HashMap<String, String> params, Continuation<? super String> continuation);


    @POST("https://report-api.service.example/tools/birthdayPassword")
    Object birthdayPassword(@Body HashMap<String, String> params, Continuation<? super BaseResponse<BirthdayPasswordBean>> continuation);

    /**
     * Carries the same fixed Encrypt header as text2audio, but its response is decoded into the
     * usual BaseResponse wrapper around TranslateBean.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/tools/charConvert")
    Object charConvert(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TranslateBean>> continuation);

    /**
     * The two exchange-rate calls use hosts of their own, separate from the other endpoints. Their
     * annotations must be changed one by one if those hosts move.
     */
    @POST("https://account-api-cdn.partner.example/tools/getMoneyExchangeRate")
    Object getRate(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RateBean>> continuation);

    /**
     * This URL uses plain http while getRate uses https, so the two related calls reach different
     * hosts by different schemes.
     */
    @POST("http://account-api.vendor.example/tools/getMoneyTypeList")
    Object getRateList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RateListBean>> continuation);


    @POST("https://weather-api.service.example/calendar/latelyFestival")
    Object latelyFestival(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LatelyFestivalResult>> continuation);



    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.service.example/v2/weather/homeV2")
    Object getHomeWeatherInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<WeatherHomeBean>> continuation);

    /**
     * The expected data is the nested ItemWeatherDailyBeanV2, a single item type, not the outer
     * WeatherDailyBeanV2. A response shaped like the outer bean would not map onto this type.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.service.example/v2/weather/dailyDetail")
    Object getDailyDetail(@Body HashMap<String, String> params,
            Continuation<? super BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/article")
    Object getArticleData(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<Article>>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/list")
    Object getStarList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends List<StarInfo>>> continuation);


    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/information")
    Object getStarTips(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarTips>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/articleRandom")
    Object getStarChatRead(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarChatRead>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.service.example/constellation-api/v2/constellation/fate")
    Object getStarFate(@Body HashMap<String, String> params, Continuation<? super BaseResponse<StarFateData>> continuation);


    /**
     * getSleepSing and getEatSing share a URL path prefix but decode into different models,
     * SleepRewardBean and LunchRewardBean. Their responses are not interchangeable even though the
     * paths differ by one word.
     */
    @POST("https://report-api.service.example/app/sign/EatSleepSign/getSleepSing")
    Object getSleepSing(@Body HashMap<String, String> params, Continuation<? super BaseResponse<SleepRewardBean>> continuation);

    @POST("https://report-api.service.example/app/sign/EatSleepSign/getEatSing")
    Object getEatSing(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LunchRewardBean>> continuation);


    /**
     * addEatInfo sends the Encrypt header, while getEatList and the two sign calls on the same
     * path do not. Copying one of these signatures to make a new call therefore also copies, or
     * drops, that header.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/sign/EatSleepSign/addEatInfo")
    Object addEatInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RewardBeans>> continuation);

    @POST("https://report-api.service.example/app/sign/EatSleepSign/getEatList")
    Object getEatList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LunchBeans>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPacket/redPacket/getRedPacketInfo")
    Object getShakeInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<ShakeInfo>> continuation);


    /**
     * The payload is typed only as an Object subtype, so whatever the converter builds for the
     * data part is returned unchecked. Callers that need a field from it must cast, and should not
     * rely on a particular class.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPacket/redPacket/redPacketSeeVideo")
    Object addShakeCount(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * RedPacketCoinData is the shared result model for several calls here: getRedPacketReward,
     * getDoubleCoin, getFlipCoin, getCoinByRedPacket and getLotteryPacketCoin. Changing that model
     * affects all of them at once.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPacket/redPacket/getRedPacketReward")
    Object getRedPacketReward(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/prize/prizeTab/getPrizeInfo")
    Object getPrizeInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<FlipCardModel>> continuation);


    /**
     * Like addShakeCount, the data type is left open with an Object bound, so only the
     * BaseResponse wrapper itself has a fixed shape here.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/prize/prizeTab/addDailyTaskCount")
    Object addDailyTaskCount(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);


    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/point/receiveDoublePoint")
    Object getDoubleCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/prize/prizeTab/addPrizeTab")
    Object getFlipCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @POST("https://weather-api.service.example/juhe/getLimitCity")
    Object getLimitCity(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LimitCityResult>> continuation);

    @POST("https://weather-api.service.example/juhe/getLimitCityInfo")
    Object getLimitCityInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TrafficRestrictionResult>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/module/article/getRead")
    Object getTipsDetail(@Body HashMap<String, String> params, Continuation<? super BaseResponse<TipsInfoBean>> continuation);

    /**
     * getCarveUpPointInfo and getCarveUpPointSeeVideo both decode into CarveUpPointInfo, so a
     * response from either call can update the same kind of object. Neither of them sends the
     * Encrypt header.
     */
    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    Object getCarveUpPointInfo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CarveUpPointInfo>> continuation);

    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/yesterdayWining")
    Object getYesterdayWining(@Body HashMap<String, String> params, Continuation<? super BaseResponse<YesterdayWiningData>> continuation);

    @POST("https://report-api.service.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    Object getCarveUpPointSeeVideo(@Body HashMap<String, String> params, Continuation<? super BaseResponse<CarveUpPointInfo>> continuation);

    /**
     * Among the calls on this path, only getCoinByRedPacket decodes into RedPacketCoinData.
     * getRedPacketRainTimes uses its own model, and playRewardVideoIncreaseTimes leaves its data
     * untyped.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPackageRain/start")
    Object getCoinByRedPacket(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPackageRain/index")
    Object getRedPacketRainTimes(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketRainTimes>> continuation);

    /**
     * The third endpoint in this group whose data is bounded only by Object. A successful call
     * yields a BaseResponse whose payload has no fixed type.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPackageRain/videoAddLeftCount")
    Object playRewardVideoIncreaseTimes(@Body HashMap<String, String> params, Continuation<? super BaseResponse<? extends Object>> continuation);


    /**
     * The two calls on this path pair a status query returning LotteryRedPacketData with a call
     * returning the shared RedPacketCoinData model. Both send the Encrypt header.
     */
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPackageDailyDraw/index")
    Object getLotteryPacketStatus(@Body HashMap<String, String> params, Continuation<? super BaseResponse<LotteryRedPacketData>> continuation);

    @Headers("Encrypt: notNeed")
    @POST("https://report-api.service.example/app/redPackageDailyDraw/start")
    Object getLotteryPacketCoin(@Body HashMap<String, String> params, Continuation<? super BaseResponse<RedPacketCoinData>> continuation);
}
