package com.ralterix.android.tools.charactertest;

/**
 * Layout ids; the two item layouts are given to the adapter constructors here.
 */
public final class R$layout {
    public static int activityCharacterTest = 2131492903;
    public static int activityCharacterTestResult = 2131492904;
    public static int resultItemLayout = 2131493855;
    public static int questionItemLayout = 2131493856;
}
