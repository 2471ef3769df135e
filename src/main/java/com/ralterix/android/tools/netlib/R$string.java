/*
 * Two non-final public static int fields, a and b, fixed at class load.
 */
package com.ralterix.android.tools.netlib;

public final class R$string {
   public static int a = 2131820596;
   public static int b = 2131821549;
}
