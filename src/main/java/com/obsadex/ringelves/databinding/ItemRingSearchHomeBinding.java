/*
 * Creates or reuses the binding of layout item_ring_search_home, which exposes no views as fields.
 * inflate inflates the view detached, adds it to root on request and passes it to bind. bind
 * returns a binding already on the view or builds an ItemRingSearchHomeBindingImpl.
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
 * Views of layout/item_ring_search_home that its users reach.
 */
public abstract class ItemRingSearchHomeBinding extends ViewDataBinding {

    protected ItemRingSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemRingSearchHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRingSearchHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached so that bind can run after any attach.
        View view = inflater.inflate(R.layout.item_ring_search_home, root, false);
        // root must be non-null whenever attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRingSearchHomeBinding bind(View view) {
        ItemRingSearchHomeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRingSearchHomeBindingImpl(null, view);
    }
}
