/*
 * Binds the item_recently_ring2 layout, which has no views with ids, so callers reach it only
 * through getRoot. Each inflate overload passes the view to bind. bind returns a binding already
 * on the view, or else creates an ItemRecentlyRing2BindingImpl.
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
 * Views of layout/item_recently_ring2 that its users reach.
 */
public abstract class ItemRecentlyRing2Binding extends ViewDataBinding {

    /**
     * Adds no fields; ViewDataBinding keeps the root.
     */
    protected ItemRecentlyRing2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemRecentlyRing2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecentlyRing2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only lends layout parameters here. The view is added separately, so attachToRoot
        // true needs a non-null root.
        View view = inflater.inflate(R.layout.item_recently_ring2, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRecentlyRing2Binding bind(View view) {
        // An existing binding is reused, so one view keeps one binding.
        ItemRecentlyRing2Binding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRecentlyRing2BindingImpl(null, view);
    }
}
