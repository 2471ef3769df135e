/*
 * Holds a single string resource id as a literal, non-final static int.
 */
package com.ralterix.android.tools.weather;

public final class R$string {
  public static int string_7f110034 = 2131820596;
}
