/*
 * Abstract binding type for dialog_agreement_strict_mode that exposes a single CheckBox. Inflating
 * goes through bind, which returns the binding already stored on the view or constructs a
 * DialogAgreementStrictModeBindingImpl. That Impl finds the CheckBox by id and hands it to the
 * protected constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_agreement_strict_mode that its users reach.
 */
public abstract class DialogAgreementStrictModeBinding extends ViewDataBinding {
    /**
     * Assigned once from bindings[1] in the Impl and final afterwards.
     */
    public final CheckBox checkBox;

    protected DialogAgreementStrictModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public static DialogAgreementStrictModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAgreementStrictModeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // False keeps the inflater from attaching; root still supplies layout params if non-null.
        View view = inflater.inflate(R.layout.dialog_agreement_strict_mode, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true fails here with a NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogAgreementStrictModeBinding bind(View view) {
        DialogAgreementStrictModeBinding binding = DataBindingUtil.getBinding(view);
        // Reuse through getBinding means repeated bind calls share one CheckBox reference and one
        // dirty state.
        return binding != null ? binding : new DialogAgreementStrictModeBindingImpl(null, view);
    }
}
