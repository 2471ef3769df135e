/*
 * Abstract binding for layout item_free_hot_tab that exposes no child views, only the root via the
 * base class. The inflate overloads create the view and bind reuses the binding on it or builds
 * ItemFreeHotTabBindingImpl.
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
 * Views of layout/item_free_hot_tab that its users reach.
 */
public abstract class ItemFreeHotTabBinding extends ViewDataBinding {

    /**
     * No view fields are passed since none of the layout's ids are mapped.
     */
    protected ItemFreeHotTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFreeHotTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreeHotTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Never attaches during inflation; the addView below does that and needs a non-null root.
        View view = inflater.inflate(R.layout.item_free_hot_tab, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFreeHotTabBinding bind(View view) {
        // A binding already tagged on the view is returned unchanged.
        ItemFreeHotTabBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFreeHotTabBindingImpl(null, view);
    }
}
