/*
 * Shows a bottom sheet with a two-option wheel and returns the chosen option through onSelect on
 * confirm. The wheel starts on defSex when it matches an option, otherwise on the middle entry. A
 * shared Ref holder is updated by the wheel listener and read by the confirm handler. Cancel only
 * dismisses. Confirm reports the holder's value and then dismisses.
 */
package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.DialogModifySexBinding;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.ViewClickExt;
import kotlin.collections.CollectionsKt;

public final class ModifySexDialog extends MyBottomSheetDialog {
    private final Function1 onSelect;
    private final String sex;

    public ModifySexDialog(Context context, String defSex, Function1 onSelect) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defSex, "defSex");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.sex = defSex;
        this.onSelect = onSelect;
        DialogModifySexBinding inflate = DialogModifySexBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        // Holds the option currently selected on the wheel
        final Ref.ObjectRef select = new Ref.ObjectRef();
        select.element = "";

        OptionWheelLayout optionWheelLayout = inflate.optionPicker;
        // With two entries, size/2 is 1, so an empty or unrecognized defSex starts the wheel on
        // the second entry.
        List data = CollectionsKt.listOf(new String[]{"男", "女"});
        optionWheelLayout.setData(data);
        // Fall back to the middle entry when the given value is empty or unknown
        String initialSex = (defSex.length() <= 0 || !data.contains(defSex)) ? (String) data.get(data.size() / 2) : defSex;
        optionWheelLayout.setDefaultValue(initialSex);
        // Seeding the holder here means confirming straight away returns the value the wheel
        // shows, not the empty placeholder.
        select.element = initialSex;

        // The wheel index is mapped back through data rather than using the wheel's object
        // argument, so data and the wheel must keep the same order.
        optionWheelLayout.setOnOptionSelectedListener((i, obj) -> updateSelection(select, data, i, obj));

        TextView textView = inflate.cancelText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCancel");

        final class CancelAction extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifySexDialog.this.dismiss();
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

        // Cancel closes the sheet without calling onSelect, which discards any wheel movement.
        ViewClickExt.setThrottledClickListener(textView, 0L, new CancelAction(), 1, null);

        TextView textView2 = inflate.confirmText;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvConfirm");

        final class ConfirmAction extends Lambda implements Function1 {
            ConfirmAction() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The value is read when the button is tapped, so it reflects the last wheel
                // selection.
                getOnSelect(ModifySexDialog.this).invoke(select.element);
                ModifySexDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        };

        ViewClickExt.setThrottledClickListener(textView2, 0L, (Function1) new ConfirmAction(), 1, null);
        // The content view is set before design_bottom_sheet is looked up. Each null check leaves
        // the default background in place if that lookup fails.
        setContentView(inflate.getRoot());
        Window window = getWindow();
        View findViewById;
        // Let the layout's own background show instead of the sheet container's
        if (window != null && (findViewById = window.findViewById(R.id.design_bottom_sheet)) != null) {
            findViewById.setBackgroundColor(0);
        }
    }

    /**
     * Static accessor through which the confirm handler reads the private callback.
     */
    public static final Function1 getOnSelect(ModifySexDialog modifySexDialog) {
        return modifySexDialog.onSelect;
    }

    /**
     * Stores the option at wheel index i in the shared holder. An out-of-range index throws from
     * data.get.
     */
    private static final void updateSelection(Ref.ObjectRef it, List data, int i, Object obj) {
        Intrinsics.checkNotNullParameter(it, "$select");
        Intrinsics.checkNotNullParameter(data, "$data");
        it.element = data.get(i);
    }
}
