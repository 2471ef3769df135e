/*
 * Abstract binding for layout item_home_banner_detail that exposes no child view fields, only the
 * root in the base class. Inflate creates the view and bind returns the binding already on it or
 * constructs ItemHomeBannerDetailBindingImpl.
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
 * Views of layout/item_home_banner_detail that its users reach.
 */
public abstract class ItemHomeBannerDetailBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, so users reach only the root through the base class.
     */
    protected ItemHomeBannerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHomeBannerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeBannerDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached; with attachToRoot true the view is added below, which requires a
        // non-null root.
        View view = inflater.inflate(R.layout.item_home_banner_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemHomeBannerDetailBinding bind(View view) {
        // Reuses a binding already stored on the view, so repeated bind calls give the same
        // instance.
        ItemHomeBannerDetailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemHomeBannerDetailBindingImpl(null, view);
    }
}
