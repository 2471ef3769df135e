package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/include_splash_layout_loading that its users reach.
 */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {

    protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static IncludeSplashLayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSplashLayoutLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.include_splash_layout_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static IncludeSplashLayoutLoadingBinding bind(View view) {
        return new IncludeSplashLayoutLoadingBindingImpl(null, view);
    }
}
