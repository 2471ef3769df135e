package com.ralterix.android.tools.chinesecolor;

/**
 * Layout ids for a colour screen and its row item.
 */
public final class R$layout {
    public static int activityTraditionColor = 2131492908;
    public static int colorItemLayout = 2131493969;
}
