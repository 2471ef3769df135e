/*
 * Gives callers a typed binding for the banner detail layout, which exposes no views as fields.
 * inflate builds the view and hands it to bind. bind reuses any binding already attached to the
 * view before it creates a FragmentHomeBannerDetailBindingImpl.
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
 * Views of layout/fragment_home_banner_detail that its users reach.
 */
public abstract class FragmentHomeBannerDetailBinding extends ViewDataBinding {

    protected FragmentHomeBannerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentHomeBannerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBannerDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false lets root supply layout params without attaching the view; attaching
        // happens below only when asked. If attachToRoot is true and root is null, addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_home_banner_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeBannerDetailBinding bind(View view) {
        FragmentHomeBannerDetailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomeBannerDetailBindingImpl(null, view);
    }
}
