/*
 * Maps weather status keys and numeric weather codes to Chinese descriptions and drawables,
 * air-quality levels to names and icons, and wind values to direction text, and it sets weather
 * images on an ImageView. It uses two static tables. One holds 20 weather items with codes 1 to 20
 * in list order; the other holds 6 air-quality items with levels 1 to 6. Every lookup scans its
 * table in full and falls back to a freshly built default item on a miss. The image setters first
 * turn a status into its code, then pick a drawable by code and, for one of them, by hour of day.
 */
package com.ralterix.android.tools.weather;

import android.widget.ImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.TimeHelper;

/**
 * 天气码→图标/文案映射工具
 */
public final class WeatherMapper {
    /**
     * 简单天气项
     */
    public static final class WeatherStatus {
        private final String status;
        private final String desc;
        private final int iconRes;
        private final int fallbackIconRes;
        /**
         * Numeric key matched by findByCode and switched on by the image setters; lookup misses
         * carry 9999.
         */
        private final int code;


        public WeatherStatus(String status, String desc, int iconRes, int fallbackIconRes, int code) {
            this.status = status;
            this.desc = desc;
            this.iconRes = iconRes;
            this.fallbackIconRes = fallbackIconRes;
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

    }

    /**
     * 空气质量项
     */
    public static final class AirQuality {

        /**
         * Matched by equality in findAirQuality; the table uses levels 1 to 6.
         */
        private final int level;
        private final String name;
        private final int iconRes;
        private final int altIconRes;


        public AirQuality(int level, String name, int iconRes, int altIconRes) {
            this.level = level;
            this.name = name;
            this.iconRes = iconRes;
            this.altIconRes = altIconRes;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

    }


    /**
     * The only instance, since the constructor is private; the tables are static, so all lookups
     * share the same data.
     */
    public static final WeatherMapper INSTANCE = new WeatherMapper();

    /**
     * lastStatus is overwritten with the status given to each setSkyconStatusImage call.
     */
    private static String lastStatus = "", lastDescription = "";
    /**
     * 天气列表
     */
    private static final List<WeatherStatus> statuses = CollectionsKt.mutableListOf(
            new WeatherStatus("CLEAR_DAY", "晴", R$drawable.ic_weather_clear_day, R$drawable.ic_weather_fallback, 1),
            new WeatherStatus("CLEAR_NIGHT", "晴", R$drawable.ic_weather_clear_night, R$drawable.ic_weather_fallback, 2),
            new WeatherStatus("PARTLY_CLOUDY_DAY", "多云", R$drawable.ic_weather_partly_cloudy_day, R$drawable.ic_weather_fallback, 3),
            new WeatherStatus("PARTLY_CLOUDY_NIGHT", "多云", R$drawable.ic_weather_partly_cloudy_night, R$drawable.ic_weather_fallback, 4),
            new WeatherStatus("CLOUDY", "阴", R$drawable.ic_weather_cloudy, R$drawable.ic_weather_fallback, 5),
            new WeatherStatus("LIGHT_HAZE", "轻度雾霾", R$drawable.ic_weather_light_haze, R$drawable.ic_weather_fallback, 6),
            new WeatherStatus("MODERATE_HAZE", "中度雾霾", R$drawable.ic_weather_moderate_haze, R$drawable.ic_weather_fallback, 7),
            new WeatherStatus("HEAVY_HAZE", "重度雾霾", R$drawable.ic_weather_heavy_haze, R$drawable.ic_weather_fallback, 8),
            new WeatherStatus("LIGHT_RAIN", "小雨", R$drawable.ic_weather_light_rain, R$drawable.ic_weather_fallback, 9),
            new WeatherStatus("MODERATE_RAIN", "中雨", R$drawable.ic_weather_moderate_rain, R$drawable.ic_weather_fallback, 10),
            new WeatherStatus("HEAVY_RAIN", "大雨", R$drawable.ic_weather_heavy_rain, R$drawable.ic_weather_fallback, 11),
            new WeatherStatus("STORM_RAIN", "暴雨", R$drawable.ic_weather_storm_rain, R$drawable.ic_weather_fallback, 12),
            new WeatherStatus("FOG", "雾", R$drawable.ic_weather_fog, R$drawable.ic_weather_fallback, 13),
            new WeatherStatus("LIGHT_SNOW", "小雪", R$drawable.ic_weather_light_snow, R$drawable.ic_weather_fallback, 14),
            new WeatherStatus("MODERATE_SNOW", "中雪", R$drawable.ic_weather_moderate_snow, R$drawable.ic_weather_fallback, 15),
            new WeatherStatus("HEAVY_SNOW", "大雪", R$drawable.ic_weather_heavy_snow, R$drawable.ic_weather_fallback, 16),
            new WeatherStatus("STORM_SNOW", "暴雪", R$drawable.ic_weather_storm_snow, R$drawable.ic_weather_fallback, 17),
            new WeatherStatus("DUST", "浮尘", R$drawable.ic_weather_dust, R$drawable.ic_weather_fallback, 18),
            new WeatherStatus("WIND", "大风", R$drawable.ic_weather_wind, R$drawable.ic_weather_fallback,19),
            new WeatherStatus("SAND", "沙尘", R$drawable.ic_weather_dust, R$drawable.ic_weather_fallback, 20)
    );
    /**
     * 空气质量列表
     */
    private static final List<AirQuality> airQualities = CollectionsKt.mutableListOf(
            new AirQuality(1, "优", R$drawable.ic_aqi_level_1, R$drawable.ic_aqi_alt_level_1),
            new AirQuality(2, "良", R$drawable.ic_aqi_level_2, R$drawable.ic_aqi_alt_level_2),
            new AirQuality(3, "轻度污染", R$drawable.ic_aqi_level_3, R$drawable.ic_aqi_alt_level_3),
            new AirQuality(4, "中度污染", R$drawable.ic_aqi_level_4, R$drawable.ic_aqi_alt_level_4),
            new AirQuality(5, "重度污染", R$drawable.ic_aqi_level_5, R$drawable.ic_aqi_alt_level_5),
            new AirQuality(6, "严重污染", R$drawable.ic_aqi_level_6, R$drawable.ic_aqi_alt_level_6)
    );

    /**
     * 根据空气质量等级获取空气质量项
     *
     * @param aqi 空气质量等级
     * @return 空气质量项
     */
    public AirQuality findAirQuality(int aqi) {
        // Returned for any level not in the table, e.g. aqi 0 or 7 gives a new level-1 "优" item
        // rather than the list's own element.
        AirQuality result = new AirQuality(1, "优", R$drawable.ic_aqi_level_1, R$drawable.ic_aqi_alt_level_1);
        // No break, so every entry is checked and the last match would win; levels are unique, so
        // at most one matches.
        for (AirQuality airQuality : airQualities)  {
            if (aqi == airQuality.level) {
                result = airQuality;
            }
        }
        return result;
    }

    /**
     * 根据空气质量等级获取等级名称
     *
     * @param level 空气质量等级
     * @return 空气质量等级名称
     */
    public String getAirQualityName(int level) {
        // Out-of-range levels give "优" through the default item in findAirQuality.
        return findAirQuality(level).name;
    }

    /**
     * 根据空气质量等级获取等级图标
     *
     * @param level 空气质量等级
     * @return 空气质量等级图标
     */
    public int getAirQualityIcon(int level) {
        // Picks one of two icons by switch instead of reading the table's iconRes. Level 1 and any
        // value outside 1..6 give ic_aqi_clean, e.g. 0, 1 and 7; levels 2 to 6 give
        // ic_aqi_polluted.
        switch (level) {
            case 1:
                return R$drawable.ic_aqi_clean;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return R$drawable.ic_aqi_polluted;
            default:
                return R$drawable.ic_aqi_clean;
        }
    }

    /**
     * 通过状态码获取天气项
     *
     * @param status 状态码
     * @return 天气项
     */
    public WeatherStatus findByStatus(String status) {
        // Placeholder for a miss: empty status, "未知天气", the clear-day icon and code 9999, which
        // later flows into the default branches of the image switches.
        WeatherStatus result = new WeatherStatus("", "未知天气", R$drawable.ic_weather_clear_day, R$drawable.ic_weather_fallback, 9999);
        for (WeatherStatus weatherStatus : statuses) {
            // Exact, case-sensitive match, so "clear_day" misses; a null status throws
            // NullPointerException here.
            if (status.equals(weatherStatus.status)) {
                result = weatherStatus;
            }
        }
        return result;
    }

    /**
     * 根据天气码获取天气项
     *
     * @param code 天气码
     * @return 天气项
     */
    public WeatherStatus findByCode(int code) {
        // Same placeholder as findByStatus; table codes are 1..20, so e.g. 0 or 21 return code
        // 9999.
        WeatherStatus result = new WeatherStatus("", "未知天气", R$drawable.ic_weather_clear_day, R$drawable.ic_weather_fallback, 9999);
        for (WeatherStatus weatherStatus : statuses) {
            if (code == weatherStatus.code) {
                result = weatherStatus;
            }
        }
        return result;
    }

    /**
     * 根据天气码获取描述
     *
     * @param code 天气码
     * @return 描述
     */
    public String getDescByCode(int code) {
        // Repeats findByCode's scan inline and returns only the text, e.g. 5 gives "阴" and 99
        // gives "未知天气".
        WeatherStatus result = new WeatherStatus("", "未知天气", R$drawable.ic_weather_clear_day, R$drawable.ic_weather_fallback, 9999);
        for (WeatherStatus weatherStatus : statuses) {
            if (code == weatherStatus.code) {
                result = weatherStatus;
            }
        }
        return result.getDesc();
    }

    /**
     * 根据状态码获取描述
     *
     * @param status 状态码
     * @return 描述
     */

    public String getSkyconText(String status) {
        // An unknown status gives "未知天气".
        return findByStatus(status).desc;
    }

    /**
     * 根据天气码获取描述
     *
     * @param code 天气码
     * @return 描述
     */
    public String getSkyconText(int code) {
        // Same result as getDescByCode for every code.
        return findByCode(code).desc;
    }

    /**
     * 根据状态码获取天气码[WeatherStatus.code]
     *
     * @param status 状态码（非天气码）
     * @return 天气码（非状态码）
     */
    public int getCodeByStatus(String status) {
        // A miss returns 9999, e.g. "RAIN" is not a table key and yields 9999.
        return findByStatus(status).code;
    }

    /**
     * 根据天气码获取状态码
     *
     * @param code 天气码
     * @return 状态码
     */
    public String getStatusByCode(int code) {
        // A miss returns the placeholder's empty status.
        return findByCode(code).status;
    }

    /**
     * 根据风向值获取风向描述
     * @param i 风向值
     * @return 风向描述
     */
    public String getWindDirection(int i) {
       // Only the odd values 3 to 15 have their own text. 1, 0, any even value, negatives and
       // values above 15 all fall to "北风", e.g. 8 gives "北风" and 9 gives "南风".
       switch (i) {
           case 9:
               return "南风";
           case 3:
               return "东北风";
           case 7:
               return "东南风";
           case 11:
               return "西南风";
           case 13:
               return "西风";
           case 5:
               return "东风";
           case 15:
               return "西北风";
           default:
               return "北风";
       }
    }
    /**
     * 根据状态码设置图标等级（等级为天气码）
     * @param view 图标视图
     * @param status 状态码
     */
    public void setStatusImageLevel(ImageView view, String status) {
        // Each findByStatus call scans the whole table, so the status is looked up twice here.
        int icon = INSTANCE.findByStatus(status).iconRes;
        int level =  INSTANCE.findByStatus(status).code;
        // Only the drawable level changes, not the drawable: "FOG" sets level 13, an unknown
        // status sets 9999.
        view.setImageLevel(level);

    }
    /**
     * 根据状态码设置图标
     *
     * @param view 图标视图
     * @param status 状态码
     */
    public void setSkyconStatusImage(ImageView view, String status) {
        // Night means getHour(0) returned at least 19 or less than 7, e.g. 19 and 6 are night, 7
        // and 18 are day; getHour is called separately for each test.
        boolean isNight = TimeHelper.INSTANCE.getHour(0) >= 19 || TimeHelper.INSTANCE.getHour(0) < 7;
            // Stored before mapping, so it records every status passed in, known or not.
            lastStatus = status;
            // An unknown status becomes 9999 and ends in the default branch, i.e. the sunny image
            // for the current half of the day.
            int code = getCodeByStatus(status); // 天气码
            //不是晚上
            if (!isNight) {
                // Codes are grouped by image. Haze levels 6 to 8, fog 13, dust 18 and sand 20 all
                // show one haze image.
                switch (code) {
                    case 6:
                    case 7:
                    case 8:
                    case 13:
                    case 18:
                    case 20:
                        view.setImageResource(R$drawable.img_weather_haze);//霾
                        break;
                    case 1:
                    case 2:
                    // Wind (19) shares the sunny image with both clear codes, so the clear-night
                    // code 2 also shows the day image in this branch.
                    case 19:
                        view.setImageResource(R$drawable.img_weather_sunny_day);//晴
                        break;
                    // Both partly-cloudy codes, day 3 and night 4, pick the same image; only the
                    // hour test decides between day and night drawables.
                    case 3:
                        view.setImageResource(R$drawable.img_weather_cloudy_day); //多云
                        break;
                    case 4:
                        view.setImageResource(R$drawable.img_weather_cloudy_day); //多云
                        break;
                    case 5:
                        view.setImageResource(R$drawable.img_weather_overcast_day); //阴
                        break;
                    case 9:
                    case 10:
                        // Light and moderate rain (9, 10) share one image; heavy and storm rain
                        // (11, 12) share the next.
                        view.setImageResource(R$drawable.img_weather_rain_day); //小雨
                        break;
                    case 11:
                    case 12:
                        view.setImageResource(R$drawable.img_weather_heavy_rain_day);//暴雨
                        break;
                    case 14:
                    case 15:
                        // Snow follows the same pairing: 14 and 15 here, 16 and 17 below.
                        view.setImageResource(R$drawable.img_weather_snow_day);//小雪
                        break;
                    case 16:
                    case 17:
                        view.setImageResource(R$drawable.img_weather_heavy_snow_day);  //暴雪
                        break;

                    // Reached for any code outside 1..20, including the 9999 miss code.
                    default:
                        view.setImageResource(R$drawable.img_weather_sunny_day); //默认图标
                }
            } else {
                // The night switch uses the same code groups as the day switch and swaps in night
                // drawables; the haze group keeps the same image in both. A regrouping must be
                // made in both switches to keep them matched.
                switch (code) {
                    case 6:
                    case 7:
                    case 8:
                    case 13:
                    case 18:
                    case 20:
                        view.setImageResource(R$drawable.img_weather_haze);//霾
                        break;
                    case 1:
                    case 2:
                    case 19:
                        view.setImageResource(R$drawable.img_weather_sunny_night);//晴
                        break;
                    case 3:
                        view.setImageResource(R$drawable.img_weather_cloudy_night);//多云
                        break;
                    case 4:
                        view.setImageResource(R$drawable.img_weather_cloudy_night);//多云
                        break;
                    case 5:
                        view.setImageResource(R$drawable.img_weather_overcast_night);//阴
                        break;
                    case 9:
                    case 10:
                        view.setImageResource(R$drawable.img_weather_rain_night);//小雨
                        break;
                    case 11:
                    case 12:
                        view.setImageResource(R$drawable.img_weather_heavy_rain_night);//暴雨
                        break;
                    case 14:
                    case 15:
                        view.setImageResource(R$drawable.img_weather_snow_night);//小雪
                        break;
                    case 16:
                    case 17:
                        view.setImageResource(R$drawable.img_weather_heavy_snow_night);  //暴雪
                        break;

                    default:
                        view.setImageResource(R$drawable.img_weather_sunny_night); //默认图标
                }
            }

    }

    /**
     * Gives the same text as getDescByCode for every code.
     */
    public String getSkyconTextByNum(int code) {
        return getDescByCode(code);
    }

    /**
     * Gives the same icon as getAirQualityIcon for every level.
     */
    public int getAirQualityBackground(int level) {
        return getAirQualityIcon(level);
    }

    /**
     * Gives the same name as getAirQualityName, so out-of-range levels give "优".
     */
    public String getAirQualityText(int level) {
        return getAirQualityName(level);
    }

    /**
     * Gives the same text as getWindDirection for every value.
     */
    public String getWindText(int i) {
        return getWindDirection(i);
    }

    /**
     * Sets the image level to the status's weather code, exactly as setStatusImageLevel does.
     */
    public void setSkyconLevelImage(ImageView view, String status) {
        setStatusImageLevel(view, status);
    }

    /**
     * Keeps INSTANCE the single instance.
     */
    private WeatherMapper() {
    }
}
