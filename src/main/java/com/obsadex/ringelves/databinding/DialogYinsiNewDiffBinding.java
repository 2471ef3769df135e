/*
 * Gives callers a binding for layout dialog_yinsi_new_diff, which exposes no child views. Both
 * inflate overloads end in bind. bind reuses a binding already stored on the view and otherwise
 * builds a DialogYinsiNewDiffBindingImpl, so one view is never wrapped by two bindings.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_yinsi_new_diff that its users reach.
 */
public abstract class DialogYinsiNewDiffBinding extends ViewDataBinding {

    protected DialogYinsiNewDiffBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogYinsiNewDiffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogYinsiNewDiffBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches here. Passing root only lets it supply layout parameters,
        // and attaching is left to the next step.
        View view = inflater.inflate(R.layout.dialog_yinsi_new_diff, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogYinsiNewDiffBinding bind(View view) {
        DialogYinsiNewDiffBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogYinsiNewDiffBindingImpl(null, view);
    }
}
