/*
 * Public static int fields holding fixed numeric values, read by field name; nothing in the class
 * computes or changes them.
 */
package com.ralterix.android.tools.webutil;

public final class R$id {
    public static int idBrowser = 2131296906;
    public static int idEleven = 2131297330;
    public static int idFive = 2131297377;
    public static int idFour = 2131298429;
    public static int idFifteen = 2131298465;
    public static int idNine = 2131298876;
    public static int idNineteen = 2131298887;
    public static int idOne = 2131299236;
    public static int idTwo = 2131299985;
}
