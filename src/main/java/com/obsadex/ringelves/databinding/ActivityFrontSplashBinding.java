/*
 * Holds the splash screen's nested loading binding and ad container frame, and offers the usual
 * inflate and bind entry points. inflate creates the layout unattached and calls bind. bind
 * returns any binding already stored on the view and otherwise constructs the implementation, so
 * the two fields are filled exactly once per root view.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/activity_front_splash that its users reach.
 */
public abstract class ActivityFrontSplashBinding extends ViewDataBinding {
    public final IncludeSplashLayoutLoadingBinding includeLoading;
    public final FrameLayout splashAdContainer;

    protected ActivityFrontSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeSplashLayoutLoadingBinding includeLoading
        , FrameLayout splashAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoading = includeLoading;
        this.splashAdContainer = splashAdContainer;
    }

    public static ActivityFrontSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFrontSplashBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The third argument stays false whatever attachToRoot says. Attaching, when requested, is
        // done by addView on a root that must then be non-null.
        View view = inflater.inflate(R.layout.activity_front_splash, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityFrontSplashBinding bind(View view) {
        ActivityFrontSplashBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityFrontSplashBindingImpl(null, view);
    }
}
