/*
 * Holds the integer layout ids that the activity, the picker dialog and the picker adapter use, as
 * static non-final ints read at run time.
 */
package com.ralterix.android.tools.birth;

public final class R$layout {
    public static int activityLayout = 2131492896;
    public static int resultActivityLayout = 2131492897;
    public static int detailActivityLayout = 2131492898;
    public static int listItemLayout = 2131494141;
    public static int pickerDialogLayout = 2131494200;
    public static int pickerItemLayout = 2131494255;
}
