/*
 * Shows a bottom sheet with one option wheel filled from the constellation_list string array and
 * reports the chosen entry through onSelect when confirm is tapped. The wheel starts on
 * defConstellation when it is in the list, otherwise on the middle entry. A shared Ref holder
 * carries the current choice from the wheel listener to the confirm handler. Confirm passes out
 * whatever the wheel last reported, or the starting value if the wheel was never moved. Cancel and
 * confirm both dismiss the sheet, but only confirm calls onSelect.
 */
package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.DialogModifyConstellationBinding;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.collections.ArraysKt;
import unnamed.ViewClickExt;

public final class ModifyConstellationDialog extends MyBottomSheetDialog {
    private final Function1 onSelect;
    private final String constellation;

    public ModifyConstellationDialog(Context context, String defConstellation, Function1 onSelect) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defConstellation, "defConstellation");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.constellation = defConstellation;
        this.onSelect = onSelect;
        DialogModifyConstellationBinding inflate = DialogModifyConstellationBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        
        // Holds the option currently selected on the wheel
        final Ref.ObjectRef select = new Ref.ObjectRef();
        select.element = "";

        OptionWheelLayout optionWheelLayout = inflate.wheelLayout;
        String[] stringArray = context.getResources().getStringArray(R.array.constellation_list);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        // asList wraps the resource array in list order, and updateSelection indexes this same
        // list, so wheel position i maps directly to array element i.
        List data = ArraysKt.asList(stringArray);
        optionWheelLayout.setData(data);
        // Fall back to the middle entry when the given value is empty or unknown
        String initialConstellation = (defConstellation.length() <= 0 || !data.contains(defConstellation)) ? (String) data.get(data.size() / 2) : defConstellation;
        // For a 12-entry array, size/2 is 6, so an empty or unknown value starts on the seventh
        // entry. An empty array would make data.get(0) throw before the dialog is built.
        optionWheelLayout.setDefaultValue(initialConstellation);
        Intrinsics.checkNotNull(initialConstellation);

        // Seeding the holder with the shown default means confirming without touching the wheel
        // returns that default rather than the placeholder set above.
        select.element = initialConstellation;

        // The listener ignores the wheel's own object argument and looks the value up again by
        // index, which relies on the wheel keeping the order of data.
        optionWheelLayout.setOnOptionSelectedListener((i, obj) -> updateSelection(select, data, i, obj));

        TextView textView = inflate.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCancel");

        final class CancelAction extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyConstellationDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            CancelAction() {
                super(1);
            }
        }

        // Cancel only dismisses, so any wheel movement is dropped and onSelect is not called.
        ViewClickExt.setThrottledClickListener(textView, 0L, new CancelAction(), 1, null);

        TextView textView2 = inflate.tvConfirm;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvConfirm");

        final class ConfirmAction extends Lambda implements Function1 {
            ConfirmAction() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The holder is read at tap time, not at construction, so the value passed out is
                // the latest one the wheel listener stored.
                getOnSelect(ModifyConstellationDialog.this).invoke(select.element);
                ModifyConstellationDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        };

        ViewClickExt.setThrottledClickListener(textView2, 0L, (Function1) new ConfirmAction(), 1, null);
        // The content is set before the design_bottom_sheet container is looked up. If the window
        // or container is missing, the null checks keep the default background.
        setContentView(inflate.getRoot());
        Window window = getWindow();
        View findViewById;
        // Let the layout's own background show instead of the sheet container's
        if (window != null && (findViewById = window.findViewById(R.id.design_bottom_sheet)) != null) {
            findViewById.setBackgroundColor(0);
        }
    }

    /**
     * Static accessor the confirm handler uses to reach the private callback field.
     */
    public static final Function1 getOnSelect(ModifyConstellationDialog modifyConstellationDialog) {
        return modifyConstellationDialog.onSelect;
    }

    /**
     * Copies the entry at wheel index i into the shared holder. An index outside data throws from
     * data.get, and the non-null check rejects a null array element.
     */
    private static final void updateSelection(Ref.ObjectRef it, List data, int i, Object obj) {
        Intrinsics.checkNotNullParameter(it, "$select");
        Intrinsics.checkNotNullParameter(data, "$data");
        Object obj2 = data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        it.element = obj2;
    }
}
