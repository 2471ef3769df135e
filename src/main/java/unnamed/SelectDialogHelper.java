/*
 * A Java form of a Kotlin helper's default-argument call: the static method takes the instance,
 * every parameter, a mask and a marker, but uses only the activity, items, title and callback.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A titled single-choice list: a tap closes the dialog and hands the chosen text to the callback.
 */
public final class SelectDialogHelper {
    public static final SelectDialogHelper INSTANCE = new SelectDialogHelper();

    private SelectDialogHelper() {
    }

    /**
     * Called in the default-argument form: mask bits mark the arguments left at their defaults
     * (the preselected item and the look of the list), which this list does not vary.
     */
    public static void showSelectDialog(SelectDialogHelper helper, Activity activity, List<String> items, String title,
                                        Object selected, int textColor, int selectedColor, int textSize, int gravity,
                                        boolean cancelable, int theme, Function1<? super String, Unit> onSelect,
                                        int mask, Object marker) {
        // setItems dismisses the dialog on a tap, and which then indexes the live list, so items
        // must not change while the dialog is open. The builder's default keeps the dialog
        // cancelable whatever cancelable says, and a cancel calls nothing.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> onSelect.invoke(items.get(which)))
                .show();
    }
}
