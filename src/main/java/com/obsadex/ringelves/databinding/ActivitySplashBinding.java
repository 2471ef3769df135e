/*
 * Declares the typed views of the splash layout, an included loading-layout binding and a
 * FrameLayout container, and offers static inflate helpers that build the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final IncludeSplashLayoutLoadingBinding loadingLayout;
    public final FrameLayout container;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeSplashLayoutLoadingBinding loadingLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.container = container;
    }

    /**
     * Delegates with the default binding component, so it behaves exactly like the two-argument
     * overload given that component.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates R.layout.p0 with no parent and without attaching it, so the caller must place
        // the returned root view itself.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p0, null, false, bindingComponent);
    }
}
