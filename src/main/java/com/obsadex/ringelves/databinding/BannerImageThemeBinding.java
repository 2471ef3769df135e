/*
 * Abstract binding type for banner_image_theme, with no view fields. Callers inflate through it or
 * bind an existing view. bind prefers the binding already stored on the view and falls back to a
 * new BannerImageThemeBindingImpl.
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
 * Views of layout/banner_image_theme that its users reach.
 */
public abstract class BannerImageThemeBinding extends ViewDataBinding {

    protected BannerImageThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BannerImageThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerImageThemeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands root to the inflater only for layout params, which keeps addView below as the
        // single place the view gets attached.
        View view = inflater.inflate(R.layout.banner_image_theme, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static BannerImageThemeBinding bind(View view) {
        // Returns null when the view has no stored binding, which selects the new-instance branch.
        BannerImageThemeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new BannerImageThemeBindingImpl(null, view);
    }
}
