/*
 * Binding type for item_language, exposing no child views. Either inflate overload builds the view
 * tree and calls bind. bind reuses a binding found on the view or wraps the view in a new
 * ItemLanguageBindingImpl with no binding component.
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
 * Views of layout/item_language that its users reach.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {

    protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, so root only shapes the layout parameters; attaching happens below
        // and needs a non-null root.
        View view = inflater.inflate(R.layout.item_language, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemLanguageBinding bind(View view) {
        ItemLanguageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemLanguageBindingImpl(null, view);
    }
}
