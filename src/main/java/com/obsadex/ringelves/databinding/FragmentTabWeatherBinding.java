/*
 * Binding for fragment_tab_weather that exposes no child views, only the root through the
 * ViewDataBinding base. inflate() inflates the layout, attaches it by hand if asked, and hands the
 * view to bind(). bind() reuses an existing binding or creates a FragmentTabWeatherBindingImpl.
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
 * Views of layout/fragment_tab_weather that its users reach.
 */
public abstract class FragmentTabWeatherBinding extends ViewDataBinding {

    protected FragmentTabWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentTabWeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabWeatherBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_tab_weather, root, false);
        // Because addView is called on root, a null root is only allowed when attachToRoot is
        // false.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTabWeatherBinding bind(View view) {
        FragmentTabWeatherBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentTabWeatherBindingImpl(null, view);
    }
}
