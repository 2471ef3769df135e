/*
 * Gives callers typed access to the list, the refresh container and the included title bar of
 * activity_qw_video_details, and is where they get a binding for it. Both inflate overloads end in
 * bind, which reuses a binding already tied to the view and otherwise builds
 * ActivityQwVideoDetailsBindingImpl to map the views.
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
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_qw_video_details that its users reach.
 */
public abstract class ActivityQwVideoDetailsBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final IncludeTitleBarBinding titleBar;

    protected ActivityQwVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public static ActivityQwVideoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQwVideoDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, so root only supplies layout parameters; the
        // view is added by hand below, which needs a non-null root whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_qw_video_details, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityQwVideoDetailsBinding bind(View view) {
        // A view that already carries a binding gets that same object back, so calling bind twice
        // on one view never maps the tree twice.
        ActivityQwVideoDetailsBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityQwVideoDetailsBindingImpl(null, view);
    }
}
