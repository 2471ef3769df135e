/*
 * Produces a binding for the dialog_delete_search_history layout, either from a LayoutInflater or
 * from an already inflated view. The binding offers no view fields, only the root. All paths go
 * through bind, which returns a binding already registered on the view or else constructs a
 * DialogDeleteSearchHistoryBindingImpl.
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
 * Views of layout/dialog_delete_search_history that its users reach.
 */
public abstract class DialogDeleteSearchHistoryBinding extends ViewDataBinding {

    protected DialogDeleteSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogDeleteSearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteSearchHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that the returned View is the layout's root even when a
        // parent is given. The parent still supplies layout params.
        View view = inflater.inflate(R.layout.dialog_delete_search_history, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogDeleteSearchHistoryBinding bind(View view) {
        DialogDeleteSearchHistoryBinding binding = DataBindingUtil.getBinding(view);
        // A second bind on the same view yields the same object, because the Impl constructor
        // registers itself on the view.
        return binding != null ? binding : new DialogDeleteSearchHistoryBindingImpl(null, view);
    }
}
