/*
 * Abstract binding type for banner_image_num, exposing no views. The inflate overloads create the
 * view and hand it to bind, which looks up an existing binding on that view before constructing a
 * BannerImageNumBindingImpl with a null component.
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
 * Views of layout/banner_image_num that its users reach.
 */
public abstract class BannerImageNumBinding extends ViewDataBinding {

    protected BannerImageNumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BannerImageNumBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is built without parent layout params and
        // never added anywhere.
        return inflate(inflater, null, false);
    }

    public static BannerImageNumBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.banner_image_num, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true reaches this addView on null and throws a
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static BannerImageNumBinding bind(View view) {
        BannerImageNumBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new BannerImageNumBindingImpl(null, view);
    }
}
