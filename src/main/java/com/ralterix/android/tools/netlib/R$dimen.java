/*
 * Two public static int fields, not final, each set once when the class loads.
 */
package com.ralterix.android.tools.netlib;

public final class R$dimen {
   public static int a = 2131166349;
   public static int b = 2131166350;
}
