package com.ralterix.android.tools.chinesecolor;

/**
 * View ids for a colour row (swatch, name, code) and a recycler.
 */
public final class R$id {
    public static int colorSwatch = 2131296652;
    public static int colorRecycler = 2131298774;
    public static int colorCode = 2131299710;
    public static int colorName = 2131299892;
}
