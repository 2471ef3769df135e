/*
 * Factory for item_theme bindings, exposing no child views. inflate inflates the layout detached,
 * adds it to root only when attachToRoot is true, and returns bind's result. bind hands back a
 * binding already tagged on the view or constructs an ItemThemeBindingImpl.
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
 * Views of layout/item_theme that its users reach.
 */
public abstract class ItemThemeBinding extends ViewDataBinding {

    protected ItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_theme, root, false);
        if (attachToRoot) {
            // A true attachToRoot requires a non-null root, since addView is called on it.
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemThemeBinding bind(View view) {
        ItemThemeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemThemeBindingImpl(null, view);
    }
}
