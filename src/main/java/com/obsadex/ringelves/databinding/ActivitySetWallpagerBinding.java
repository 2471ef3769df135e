/*
 * Declares the wallpaper screen's views and the factories for its binding: inflate creates the
 * view tree without attaching it and hands the root to bind, which reuses an existing binding on
 * that view or builds ActivitySetWallpagerBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_set_wallpager that its users reach.
 */
public abstract class ActivitySetWallpagerBinding extends ViewDataBinding {
    public final ImageView ivAd;
    public final FrameLayout shapeLayout;
    public final IncludeTitleBarBinding titleBar;

    protected ActivitySetWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAd
        , FrameLayout shapeLayout
        , IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.shapeLayout = shapeLayout;
        this.titleBar = titleBar;
    }

    public static ActivitySetWallpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetWallpagerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is always inflated unattached and added to root afterwards only when
        // attachToRoot is true, so both paths go through the same bind call on the same root.
        View view = inflater.inflate(R.layout.activity_set_wallpager, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivitySetWallpagerBinding bind(View view) {
        // Returning the stored binding keeps exactly one binding per root view.
        ActivitySetWallpagerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivitySetWallpagerBindingImpl(null, view);
    }
}
