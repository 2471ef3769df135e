/*
 * Entry point for item_singer2 bindings, exposing no views. inflate inflates without attaching,
 * optionally adds the view to root, and defers to bind. bind prefers an existing binding tagged on
 * the view over building an ItemSinger2BindingImpl.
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
 * Views of layout/item_singer2 that its users reach.
 */
public abstract class ItemSinger2Binding extends ViewDataBinding {

    protected ItemSinger2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSinger2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSinger2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_singer2, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSinger2Binding bind(View view) {
        // getBinding gives null for a view carrying no binding tag, and that is the case that
        // creates a new Impl.
        ItemSinger2Binding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSinger2BindingImpl(null, view);
    }
}
