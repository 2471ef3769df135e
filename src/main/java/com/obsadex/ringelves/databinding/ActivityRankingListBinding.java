/*
 * Exposes activity_ranking_list's filter image, two lists, refresh container, top text and
 * included title bar to its users, and is how they obtain the binding. Both inflate overloads
 * inflate detached and finish in bind, which returns an existing binding for the view when one is
 * tagged and otherwise builds ActivityRankingListBindingImpl.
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
 * Views of layout/activity_ranking_list that its users reach.
 */
public abstract class ActivityRankingListBinding extends ViewDataBinding {
    public final ImageView imageFilter;
    /**
     * A nested binding for the title bar, whose views are reached through its own fields.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    /**
     * Two lists share the layout: list and recyclerView map to separate ids.
     */
    public final RecyclerView list;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textTop;

    protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFilter
        , IncludeTitleBarBinding includeTitleBar
        , RecyclerView list
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView textTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFilter = imageFilter;
        this.includeTitleBar = includeTitleBar;
        this.list = list;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textTop = textTop;
    }

    public static ActivityRankingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankingListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps root to layout parameters only; with attachToRoot true, root must be
        // non-null for addView.
        View view = inflater.inflate(R.layout.activity_ranking_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityRankingListBinding bind(View view) {
        ActivityRankingListBinding binding = DataBindingUtil.getBinding(view);
        // Returning the tagged binding keeps one binding per view.
        return binding != null ? binding : new ActivityRankingListBindingImpl(null, view);
    }
}
