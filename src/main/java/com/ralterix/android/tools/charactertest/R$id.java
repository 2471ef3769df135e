/*
 * Integer view ids held as static fields, which are not final. The adapters here pass
 * questionText, optionA, optionB, optionGroup, titleText and contentText to setText or
 * findViewById.
 */
package com.ralterix.android.tools.charactertest;

public final class R$id {
    public static int testRecycler = 2131298452;
    public static int resultRecycler = 2131298713;
    public static int idVCHCContainer = 2131298754;
    public static int idCharacterTestItem = 2131298871;
    public static int idCharacterTestMoreItem = 2131298872;
    public static int idOne = 2131298946;
    public static int idTwo = 2131298947;
    public static int idFour = 2131298948;
    public static int optionA = 2131299135;
    public static int optionB = 2131299136;
    public static int optionGroup = 2131299181;
    public static int contentText = 2131299716;
    public static int titleText = 2131300010;
    public static int questionText = 2131300438;
}
