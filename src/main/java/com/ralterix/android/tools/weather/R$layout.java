/*
 * Holds layout ids; futureWeatherItemLayout and recent15ItemLayout are the row layouts the two
 * weather adapters hand to BaseQuickAdapter.
 */
package com.ralterix.android.tools.weather;

public final class R$layout {
  public static int layout_7f0c00ee = 2131493102;
  
  public static int layout_7f0c00f0 = 2131493104;
  
  public static int layout_7f0c010a = 2131493130;
  
  public static int layout_7f0c020e = 2131493390;
  
  public static int layout_7f0c0237 = 2131493431;
  
  public static int futureWeatherItemLayout = 2131493900;
  
  public static int recent15ItemLayout = 2131493959;
}
