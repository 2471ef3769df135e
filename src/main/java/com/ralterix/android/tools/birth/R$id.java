/*
 * Holds the integer view ids used in this package by findViewById, by the title bar setup and by
 * the adapter's setText.
 */
package com.ralterix.android.tools.birth;

/**
 * The fields are static but not final, so they are not compile-time constants; the code reads
 * their current values at run time.
 */
public final class R$id {
    public static int backButton = 2131298429;
    public static int birthdayText = 2131298437;
    public static int cancelButton = 2131298451;
    public static int dayRecyclerId = 2131298494;
    public static int itemText = 2131299927;
    public static int monthRecyclerId = 2131298495;
    public static int okButton = 2131298845;
    public static int titleBar = 2131298887;
    public static int confirmButton = 2131298752;
    public static int contentRoot = 2131297019;
    public static int dateLabel = 2131298472;
    public static int resultImage = 2131298727;
    public static int resultName = 2131298785;
    public static int resultDesc = 2131298799;
    public static int resultList = 2131298833;
    public static int resultTitle = 2131298842;
    public static int resultSubtitle = 2131298872;
    public static int headerImage = 2131299238;
    public static int contentText = 2131299693;
    public static int footerText = 2131300009;
    public static int topDivider = 2131300644;
    public static int bottomDivider = 2131300645;
}
