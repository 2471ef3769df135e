/*
 * Two public static int fields with fixed values, read by name.
 */
package com.ralterix.android.tools.webutil;

public final class R$layout {
    public static int layoutActivityBrowser = 2131493030;
    public static int layoutIncludeUi = 2131494174;
}
