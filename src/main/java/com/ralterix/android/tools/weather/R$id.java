/*
 * Holds view ids as public static int fields. The descriptive names are the ids that the two
 * weather adapters pass to BaseViewHolder, and the rest are literal values kept under hex-style
 * names.
 */
package com.ralterix.android.tools.weather;

public final class R$id {
  public static int id_7f090a29 = 2131298857;
  
  public static int id_7f090a2a = 2131298858;
  
  public static int id_7f090a40 = 2131298880;
  
  public static int id_7f090a4a = 2131298890;
  
  public static int id_7f090a6e = 2131298926;
  
  public static int id_7f090a72 = 2131298930;
  
  public static int id_7f090a73 = 2131298931;
  
  public static int id_7f090a74 = 2131298932;
  
  public static int id_7f090a75 = 2131298933;
  
  public static int id_7f090a7a = 2131298938;
  
  public static int id_7f090a7b = 2131298939;
  
  /**
   * windSpeedText and windDescText are adjacent ids, filled with the wind level text and the
   * WeatherMapper wind direction name.
   */
  public static int windSpeedText = 2131298942;
  
  public static int windDescText = 2131298943;
  
  public static int id_7f090cb9 = 2131299513;
  
  public static int id_7f090d53 = 2131299667;
  
  public static int id_7f090e45 = 2131299909;
  
  public static int id_7f09034f = 2131297103;
  
  public static int id_7f090452 = 2131297362;
  
  public static int id_7f090875 = 2131298421;
  
  public static int id_7f090876 = 2131298422;
  
  public static int id_7f09087c = 2131298428;
  
  /**
   * textView is shared: the forecast adapter writes its DateLabels label here, and the fifteen-day
   * adapter writes the weekday text.
   */
  public static int textView = 2131298496;
  
  public static int dateText = 2131298497;
  
  public static int id_7f0908df = 2131298527;
  
  /**
   * Toggled through setSelected from each item's isSelect flag.
   */
  public static int selectedView = 2131298632;
  
  public static int id_7f09096a = 2131298666;
  
  public static int id_7f09096d = 2131298669;
  
  public static int id_7f09099b = 2131298715;
  
  public static int id_7f0909b2 = 2131298738;
  
  public static int id_7f0909b4 = 2131298740;
  
  public static int id_7f0909bc = 2131298748;
  
  public static int id_7f0909bd = 2131298749;
  
  /**
   * Gets both the air-quality name and a background drawable chosen from the same value.
   */
  public static int airQualityText = 2131298750;
  
  public static int id_7f0909c3 = 2131298755;
  
  public static int id_7f0909c4 = 2131298756;
  
  public static int id_7f0909d3 = 2131298771;
  
  public static int id_7f0909d4 = 2131298772;
  
  /**
   * The forecast adapter casts this view to ImageView, so the row layout must declare it as one.
   */
  public static int skyconIcon = 2131298835;
  
  public static int morningSkyconText = 2131298836;
  
  public static int id_7f090a1c = 2131298844;
  
  public static int temperatureText = 2131298855;
  
  public static int id_7f090a28 = 2131298856;
}
