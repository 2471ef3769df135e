/*
 * Exposes the SmartRefreshLayout, the rvRanking RecyclerView, five tab Views and titleBar of
 * fragment_free_tab_ranking as final fields. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass it to bind. bind reuses a binding already stored on
 * the view or constructs FragmentFreeTabRankingBindingImpl.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_free_tab_ranking that its users reach.
 */
public abstract class FragmentFreeTabRankingBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvRanking;
    public final View tabFifth;
    public final View tabFirst;
    public final View tabFourth;
    public final View tabSecond;
    public final View tabThird;
    public final View titleBar;

    protected FragmentFreeTabRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvRanking
        , View tabFifth
        , View tabFirst
        , View tabFourth
        , View tabSecond
        , View tabThird
        , View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvRanking = rvRanking;
        this.tabFifth = tabFifth;
        this.tabFirst = tabFirst;
        this.tabFourth = tabFourth;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.titleBar = titleBar;
    }

    public static FragmentFreeTabRankingBinding inflate(LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so the view comes back detached and the
        // caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentFreeTabRankingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_free_tab_ranking, root, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, and root must then be non-null.
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeTabRankingBinding bind(View view) {
        // A view that already carries a binding returns it, so calling bind twice on one view
        // yields the same instance.
        FragmentFreeTabRankingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeTabRankingBindingImpl(null, view);
    }
}
