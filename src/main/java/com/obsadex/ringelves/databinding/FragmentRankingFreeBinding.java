/*
 * Gives typed, final handles to the six id-carrying views of layout fragment_ranking_free: two
 * lists, a refresh layout, two frame containers and a top text. inflate builds the tree and passes
 * it to bind. bind reuses the binding stored on the root or creates a
 * FragmentRankingFreeBindingImpl, which finds each view and feeds it positionally to the protected
 * constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_ranking_free that its users reach.
 */
public abstract class FragmentRankingFreeBinding extends ViewDataBinding {
    /**
     * Filled from the Impl's slots 1 to 6 in declaration order; list takes slot 2 and recyclerView
     * takes slot 3, two different RecyclerViews.
     */
    public final FrameLayout fragmentContainer;
    public final RecyclerView list;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout shapeLayout;
    public final TextView textTop;

    protected FragmentRankingFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , RecyclerView list
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , FrameLayout shapeLayout
        , TextView textTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.list = list;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shapeLayout = shapeLayout;
        this.textTop = textTop;
    }

    public static FragmentRankingFreeBinding inflate(LayoutInflater inflater) {
        // The root is neither given a parent's layout params nor attached; the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentRankingFreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only shapes layout params here; the addView below does the attaching, and a
        // true attachToRoot needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_ranking_free, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentRankingFreeBinding bind(View view) {
        // An existing binding on this root is returned as is, so one view never ends up with two
        // bindings.
        FragmentRankingFreeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRankingFreeBindingImpl(null, view);
    }
}
