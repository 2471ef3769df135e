/*
 * Exposes the white title bar binding, list and refresh layout of activity_hot_singer as final
 * fields. Inflation and binding meet in bind, which returns any binding already attached to the
 * view and otherwise builds an ActivityHotSingerBindingImpl. The same view is therefore never
 * wrapped twice.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_hot_singer that its users reach.
 */
public abstract class ActivityHotSingerBinding extends ViewDataBinding {
    /**
     * Child binding of the included white title bar; this binding invalidates and rebinds it along
     * with itself.
     */
    public final IncludeTitleBarWhiteBinding includeTitleBarWhite;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityHotSingerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarWhiteBinding includeTitleBarWhite
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBarWhite = includeTitleBarWhite;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityHotSingerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHotSingerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached; the branch below adds it when asked, so root must be
        // non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_hot_singer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHotSingerBinding bind(View view) {
        ActivityHotSingerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHotSingerBindingImpl(null, view);
    }
}
