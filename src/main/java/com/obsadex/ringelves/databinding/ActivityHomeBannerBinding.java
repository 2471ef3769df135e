/*
 * Exposes the views of activity_home_banner as public fields and offers two ways to get them:
 * inflate the layout, or bind a view that is already inflated. Inflating can optionally add the
 * view to a parent. Both inflate paths end in bind, which reuses a binding already recorded on the
 * view. It builds an ActivityHomeBannerBindingImpl only when none exists, so one view never gets
 * two bindings.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_home_banner that its users reach.
 */
public abstract class ActivityHomeBannerBinding extends ViewDataBinding {
    public final ImageView ivBanner;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Binding of the included title bar layout, not a plain view; its own views are reached
     * through it.
     */
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvPlayAll;

    protected ActivityHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBanner
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , IncludeTitleBarBinding titleBar
        , TextView tvPlayAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvPlayAll = tvPlayAll;
    }

    public static ActivityHomeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBannerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false even when the caller asks to attach, so root only
        // supplies layout params here; the add happens below, and root must then be non-null.
        View view = inflater.inflate(R.layout.activity_home_banner, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHomeBannerBinding bind(View view) {
        ActivityHomeBannerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHomeBannerBindingImpl(null, view);
    }
}
