/*
 * Holds a single style resource id as a literal, non-final static int.
 */
package com.ralterix.android.tools.weather;

public final class R$style {
  public static int style_7f12018d = 2131886477;
}
