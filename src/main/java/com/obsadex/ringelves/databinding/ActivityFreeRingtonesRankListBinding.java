/*
 * Gives the free ringtones rank list screen its typed views and three ways to obtain them. inflate
 * builds the layout without attaching it, adds it to the parent only if asked, and passes it to
 * bind. bind reuses a binding already tied to the view, or else constructs the implementation,
 * which looks the views up and stores itself on the root. Calling bind twice on one view therefore
 * yields the same object.
 */
package com.obsadex.ringelves.databinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_free_ringtones_rank_list that its users reach.
 */
public abstract class ActivityFreeRingtonesRankListBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvPlayAll;
    public final TextView tvTitle;

    protected ActivityFreeRingtonesRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView list
        , IncludeTitleBarBinding titleBar
        , TextView tvPlayAll
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.titleBar = titleBar;
        this.tvPlayAll = tvPlayAll;
        this.tvTitle = tvTitle;
    }

    public static ActivityFreeRingtonesRankListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFreeRingtonesRankListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with attachToRoot false, so bind receives the layout's own root.
        // When attachToRoot is true, the caller must pass a non-null root, because addView is
        // called on it.
        View view = inflater.inflate(R.layout.activity_free_ringtones_rank_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityFreeRingtonesRankListBinding bind(View view) {
        ActivityFreeRingtonesRankListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityFreeRingtonesRankListBindingImpl(null, view);
    }
}
