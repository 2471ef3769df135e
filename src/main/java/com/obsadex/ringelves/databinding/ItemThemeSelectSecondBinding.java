/*
 * Inflates or looks up the binding for item_theme_select_second, which exposes no views beyond its
 * root. Both inflate overloads end in bind, which returns the binding already stored on the view
 * or builds an ItemThemeSelectSecondBindingImpl, so one view never gets two bindings.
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
 * Views of layout/item_theme_select_second that its users reach.
 */
public abstract class ItemThemeSelectSecondBinding extends ViewDataBinding {

    protected ItemThemeSelectSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemThemeSelectSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing root with attach false lets the inflater take layout params from root; the view is
     * then added by hand, so attachToRoot true needs a non-null root.
     */
    public static ItemThemeSelectSecondBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_theme_select_second, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemThemeSelectSecondBinding bind(View view) {
        ItemThemeSelectSecondBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemThemeSelectSecondBindingImpl(null, view);
    }
}
