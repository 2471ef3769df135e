/*
 * Gives callers a binding for the dialog_logoff layout with no view fields. inflate inflates the
 * layout and passes the view to bind. bind returns any binding already attached to the view, and
 * otherwise constructs a DialogLogoffBindingImpl, which registers itself on that view.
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
 * Views of layout/dialog_logoff that its users reach.
 */
public abstract class DialogLogoffBinding extends ViewDataBinding {

    protected DialogLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogLogoffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLogoffBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false so the returned view is the dialog's root. The parent, if any,
        // only shapes its layout params.
        View view = inflater.inflate(R.layout.dialog_logoff, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogLogoffBinding bind(View view) {
        DialogLogoffBinding binding = DataBindingUtil.getBinding(view);
        // Reuse ensures one binding per root view.
        return binding != null ? binding : new DialogLogoffBindingImpl(null, view);
    }
}
