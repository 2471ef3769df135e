/*
 * Holds a single raw resource id as a literal, non-final static int.
 */
package com.ralterix.android.tools.weather;

public final class R$raw {
  public static int raw_7f100003 = 2131755011;
}
