/*
 * Holds drawable resource ids as public static int fields in two groups. One group has hex-style
 * suffixed names set to literal numbers. The other has descriptive weather and air-quality names,
 * copied from the app's generated R class when this class is initialized. No field is final, so
 * none is a compile-time constant: they cannot serve as switch case labels, and any code may
 * reassign them at runtime.
 */
package com.ralterix.android.tools.weather;

public final class R$drawable {
  /**
   * These eight values run one after another from 2131232407 to 2131232414, and they carry on
   * directly from the last value of the block that closes this literal group.
   */
  public static int drawable_7f080697 = 2131232407;
  
  public static int drawable_7f080698 = 2131232408;
  
  public static int drawable_7f080699 = 2131232409;
  
  public static int drawable_7f08069a = 2131232410;
  
  public static int drawable_7f08069b = 2131232411;
  
  public static int drawable_7f08069c = 2131232412;
  
  public static int drawable_7f08069d = 2131232413;
  
  public static int drawable_7f08069e = 2131232414;
  
  /**
   * Fifteen consecutive values, 2131233183 through 2131233197, listed in ascending order like each
   * literal block.
   */
  public static int drawable_7f08099f = 2131233183;
  
  public static int drawable_7f0809a0 = 2131233184;
  
  public static int drawable_7f0809a1 = 2131233185;
  
  public static int drawable_7f0809a2 = 2131233186;
  
  public static int drawable_7f0809a3 = 2131233187;
  
  public static int drawable_7f0809a4 = 2131233188;
  
  public static int drawable_7f0809a5 = 2131233189;
  
  public static int drawable_7f0809a6 = 2131233190;
  
  public static int drawable_7f0809a7 = 2131233191;
  
  public static int drawable_7f0809a8 = 2131233192;
  
  public static int drawable_7f0809a9 = 2131233193;
  
  public static int drawable_7f0809aa = 2131233194;
  
  public static int drawable_7f0809ab = 2131233195;
  
  public static int drawable_7f0809ac = 2131233196;
  
  public static int drawable_7f0809ad = 2131233197;
  
  /**
   * The literal blocks are not in ascending order across the class: this value is lower than every
   * block above it.
   */
  public static int drawable_7f0801a6 = 2131231142;
  
  /**
   * Six consecutive values, 2131231171 through 2131231176, followed by a second run of six from
   * 2131231194 through 2131231199.
   */
  public static int drawable_7f0801c3 = 2131231171;
  
  public static int drawable_7f0801c4 = 2131231172;
  
  public static int drawable_7f0801c5 = 2131231173;
  
  public static int drawable_7f0801c6 = 2131231174;
  
  public static int drawable_7f0801c7 = 2131231175;
  
  public static int drawable_7f0801c8 = 2131231176;
  
  public static int drawable_7f0801da = 2131231194;
  
  public static int drawable_7f0801db = 2131231195;
  
  public static int drawable_7f0801dc = 2131231196;
  
  public static int drawable_7f0801dd = 2131231197;
  
  public static int drawable_7f0801de = 2131231198;
  
  public static int drawable_7f0801df = 2131231199;
  
  /**
   * Two single values that stand apart from the runs around them.
   */
  public static int drawable_7f08022f = 2131231279;
  
  public static int drawable_7f080236 = 2131231286;
  
  /**
   * Eleven consecutive values, 2131232396 through 2131232406; the block at the top of the class
   * picks up at 2131232407.
   */
  public static int drawable_7f08068c = 2131232396;
  
  public static int drawable_7f08068d = 2131232397;
  
  public static int drawable_7f08068e = 2131232398;
  
  public static int drawable_7f08068f = 2131232399;
  
  public static int drawable_7f080690 = 2131232400;
  
  public static int drawable_7f080691 = 2131232401;
  
  public static int drawable_7f080692 = 2131232402;
  
  public static int drawable_7f080693 = 2131232403;
  
  public static int drawable_7f080694 = 2131232404;
  
  public static int drawable_7f080695 = 2131232405;
  
  public static int drawable_7f080696 = 2131232406;

  /**
   * The named drawables of WeatherMapper: the app's resources of those names.
   */
  public static int ic_weather_clear_day = com.obsadex.ringelves.R.drawable.ic_weather_clear_day;
  /**
   * Each descriptive field reads the app R field of the same name while this class initializes.
   * Renaming or removing one of those resources therefore breaks compilation here.
   */
  public static int ic_weather_fallback = com.obsadex.ringelves.R.drawable.ic_weather_fallback;
  public static int ic_weather_clear_night = com.obsadex.ringelves.R.drawable.ic_weather_clear_night;
  public static int ic_weather_partly_cloudy_day = com.obsadex.ringelves.R.drawable.ic_weather_partly_cloudy_day;
  public static int ic_weather_partly_cloudy_night = com.obsadex.ringelves.R.drawable.ic_weather_partly_cloudy_night;
  public static int ic_weather_cloudy = com.obsadex.ringelves.R.drawable.ic_weather_cloudy;
  /**
   * Haze has three drawable grades, light, moderate and heavy, one field each.
   */
  public static int ic_weather_light_haze = com.obsadex.ringelves.R.drawable.ic_weather_light_haze;
  public static int ic_weather_moderate_haze = com.obsadex.ringelves.R.drawable.ic_weather_moderate_haze;
  public static int ic_weather_heavy_haze = com.obsadex.ringelves.R.drawable.ic_weather_heavy_haze;
  /**
   * Rain has four grades, ending in storm, and snow below repeats the same four-step scheme.
   */
  public static int ic_weather_light_rain = com.obsadex.ringelves.R.drawable.ic_weather_light_rain;
  public static int ic_weather_moderate_rain = com.obsadex.ringelves.R.drawable.ic_weather_moderate_rain;
  public static int ic_weather_heavy_rain = com.obsadex.ringelves.R.drawable.ic_weather_heavy_rain;
  public static int ic_weather_storm_rain = com.obsadex.ringelves.R.drawable.ic_weather_storm_rain;
  public static int ic_weather_fog = com.obsadex.ringelves.R.drawable.ic_weather_fog;
  public static int ic_weather_light_snow = com.obsadex.ringelves.R.drawable.ic_weather_light_snow;
  public static int ic_weather_moderate_snow = com.obsadex.ringelves.R.drawable.ic_weather_moderate_snow;
  public static int ic_weather_heavy_snow = com.obsadex.ringelves.R.drawable.ic_weather_heavy_snow;
  public static int ic_weather_storm_snow = com.obsadex.ringelves.R.drawable.ic_weather_storm_snow;
  /**
   * Dust and wind close the condition icons; neither has a day or night variant.
   */
  public static int ic_weather_dust = com.obsadex.ringelves.R.drawable.ic_weather_dust;
  public static int ic_weather_wind = com.obsadex.ringelves.R.drawable.ic_weather_wind;
  /**
   * Air-quality icons come in six levels, each paired with an alt variant, twelve fields in all.
   */
  public static int ic_aqi_level_1 = com.obsadex.ringelves.R.drawable.ic_aqi_level_1;
  public static int ic_aqi_alt_level_1 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_1;
  public static int ic_aqi_level_2 = com.obsadex.ringelves.R.drawable.ic_aqi_level_2;
  public static int ic_aqi_alt_level_2 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_2;
  public static int ic_aqi_level_3 = com.obsadex.ringelves.R.drawable.ic_aqi_level_3;
  public static int ic_aqi_alt_level_3 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_3;
  public static int ic_aqi_level_4 = com.obsadex.ringelves.R.drawable.ic_aqi_level_4;
  public static int ic_aqi_alt_level_4 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_4;
  public static int ic_aqi_level_5 = com.obsadex.ringelves.R.drawable.ic_aqi_level_5;
  public static int ic_aqi_alt_level_5 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_5;
  public static int ic_aqi_level_6 = com.obsadex.ringelves.R.drawable.ic_aqi_level_6;
  public static int ic_aqi_alt_level_6 = com.obsadex.ringelves.R.drawable.ic_aqi_alt_level_6;
  /**
   * Two more air-quality drawables sit outside the numbered levels, one for clean air and one for
   * polluted air.
   */
  public static int ic_aqi_clean = com.obsadex.ringelves.R.drawable.ic_aqi_clean;
  public static int ic_aqi_polluted = com.obsadex.ringelves.R.drawable.ic_aqi_polluted;
  /**
   * Full weather images: haze has a single image, while each of the other seven conditions has a
   * day field here and a matching night field below.
   */
  public static int img_weather_haze = com.obsadex.ringelves.R.drawable.img_weather_haze;
  public static int img_weather_sunny_day = com.obsadex.ringelves.R.drawable.img_weather_sunny_day;
  public static int img_weather_cloudy_day = com.obsadex.ringelves.R.drawable.img_weather_cloudy_day;
  public static int img_weather_overcast_day = com.obsadex.ringelves.R.drawable.img_weather_overcast_day;
  public static int img_weather_rain_day = com.obsadex.ringelves.R.drawable.img_weather_rain_day;
  public static int img_weather_heavy_rain_day = com.obsadex.ringelves.R.drawable.img_weather_heavy_rain_day;
  public static int img_weather_snow_day = com.obsadex.ringelves.R.drawable.img_weather_snow_day;
  public static int img_weather_heavy_snow_day = com.obsadex.ringelves.R.drawable.img_weather_heavy_snow_day;
  /**
   * The night images follow the day list in the same order, with no night counterpart for haze.
   */
  public static int img_weather_sunny_night = com.obsadex.ringelves.R.drawable.img_weather_sunny_night;
  public static int img_weather_cloudy_night = com.obsadex.ringelves.R.drawable.img_weather_cloudy_night;
  public static int img_weather_overcast_night = com.obsadex.ringelves.R.drawable.img_weather_overcast_night;
  public static int img_weather_rain_night = com.obsadex.ringelves.R.drawable.img_weather_rain_night;
  public static int img_weather_heavy_rain_night = com.obsadex.ringelves.R.drawable.img_weather_heavy_rain_night;
  public static int img_weather_snow_night = com.obsadex.ringelves.R.drawable.img_weather_snow_night;
  public static int img_weather_heavy_snow_night = com.obsadex.ringelves.R.drawable.img_weather_heavy_snow_night;
}
