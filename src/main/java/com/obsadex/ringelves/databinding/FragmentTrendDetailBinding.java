/*
 * Holds the six views of fragment_trend_detail that callers reach: two ImageViews, a RecyclerView,
 * a SmartRefreshLayout and two TextViews. The inflate overloads create the view tree and hand it
 * to bind. bind reuses a binding already attached to that view or creates
 * FragmentTrendDetailBindingImpl.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_trend_detail that its users reach.
 */
public abstract class FragmentTrendDetailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvPlayAll;
    public final TextView tvTitle;

    protected FragmentTrendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivCover
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvPlayAll
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPlayAll = tvPlayAll;
        this.tvTitle = tvTitle;
    }

    /**
     * Same as inflate(inflater, null, false): the new view has no parent and gets no layout
     * parameters from one.
     */
    public static FragmentTrendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrendDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_trend_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTrendDetailBinding bind(View view) {
        // Returns the binding that setRootTag stored on this root earlier, so calling bind twice
        // on one view gives the same object. The view must be a fragment_trend_detail root,
        // because the Impl casts its root to LinearLayout.
        FragmentTrendDetailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentTrendDetailBindingImpl(null, view);
    }
}
