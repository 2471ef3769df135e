/*
 * Creates and looks up bindings for item_singer, which exposes no views as fields. inflate builds
 * the view detached, attaches it when asked, and passes it to bind. bind returns the binding
 * already stored on the view, or else a new ItemSingerBindingImpl.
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
 * Views of layout/item_singer that its users reach.
 */
public abstract class ItemSingerBinding extends ViewDataBinding {

    protected ItemSingerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSingerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSingerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_singer, root, false);
        // attachToRoot true needs a non-null root, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSingerBinding bind(View view) {
        ItemSingerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSingerBindingImpl(null, view);
    }
}
