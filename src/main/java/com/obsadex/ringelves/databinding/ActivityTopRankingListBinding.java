/*
 * Exposes the ranking screen's views as final fields: the back and icon images, the refresh
 * layout, the ranking list, the play-all and title texts, and the white title bar's own binding.
 * inflate inflates detached, attaches by hand when asked, and then calls bind. bind reuses a
 * binding already stored on the view, or creates an ActivityTopRankingListBindingImpl with a null
 * binding component.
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
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_top_ranking_list that its users reach.
 */
public abstract class ActivityTopRankingListBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final ImageView imgIcon;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvRanking;
    /**
     * A nested binding, so the white title bar's views are reached through titleLayout's fields
     * rather than here.
     */
    public final IncludeTitleBarWhiteBinding titleLayout;
    public final TextView tvPlayAll;
    public final TextView tvTitle;

    protected ActivityTopRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ImageView imgIcon
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvRanking
        , IncludeTitleBarWhiteBinding titleLayout
        , TextView tvPlayAll
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.refreshLayout = refreshLayout;
        this.rvRanking = rvRanking;
        this.titleLayout = titleLayout;
        this.tvPlayAll = tvPlayAll;
        this.tvTitle = tvTitle;
    }

    public static ActivityTopRankingListBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ActivityTopRankingListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies only layout params here. Calling with attachToRoot true and a null root
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_top_ranking_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityTopRankingListBinding bind(View view) {
        ActivityTopRankingListBinding binding = DataBindingUtil.getBinding(view);
        // Reusing the stored binding keeps one binding per view, so two bind calls on the same
        // view share dirty state and the same fields.
        return binding != null ? binding : new ActivityTopRankingListBindingImpl(null, view);
    }
}
