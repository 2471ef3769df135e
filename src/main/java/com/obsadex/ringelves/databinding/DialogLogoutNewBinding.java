/*
 * Abstract binding for dialog_logout_new that keeps its cancel and confirm ShapeTextViews as final
 * fields. Both inflate overloads create the view detached, add it to root only when attachToRoot
 * is true, and pass it to bind. bind returns a binding already stored on the view, or builds a
 * DialogLogoutNewBindingImpl that fills the two fields.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_logout_new that its users reach.
 */
public abstract class DialogLogoutNewBinding extends ViewDataBinding {
    public final com.allen.library.shape.ShapeTextView btnCancel;
    public final com.allen.library.shape.ShapeTextView btnConfirm;

    protected DialogLogoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView btnCancel
        , com.allen.library.shape.ShapeTextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static DialogLogoutNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLogoutNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps root as a source of layout parameters only; attaching happens below,
        // after inflation.
        View view = inflater.inflate(R.layout.dialog_logout_new, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogLogoutNewBinding bind(View view) {
        // Looking up first means a view bound twice yields the same instance rather than a second
        // mapping of its tree.
        DialogLogoutNewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogLogoutNewBindingImpl(null, view);
    }
}
