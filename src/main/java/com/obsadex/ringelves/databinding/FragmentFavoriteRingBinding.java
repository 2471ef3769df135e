/*
 * Inflates layout/fragment_favorite_ring and hands out two RecyclerViews, a SmartRefreshLayout and
 * two TextViews as final fields fixed at construction. The one-argument inflate is the
 * three-argument one with no parent, and that form always ends in bind. bind reuses a binding
 * already on the view, or else creates FragmentFavoriteRingBindingImpl to find the five views.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_favorite_ring that its users reach.
 */
public abstract class FragmentFavoriteRingBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textTop;
    public final TextView tvPlayAll;

    /**
     * The parameter order must match the casts in FragmentFavoriteRingBindingImpl. list and
     * recyclerView share a type, so swapping them would still compile.
     */
    protected FragmentFavoriteRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView textTop
        , TextView tvPlayAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textTop = textTop;
        this.tvPlayAll = tvPlayAll;
    }

    public static FragmentFavoriteRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFavoriteRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_favorite_ring, root, false);
        // The view was inflated detached, so it joins root only here; root must be non-null
        // whenever attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFavoriteRingBinding bind(View view) {
        FragmentFavoriteRingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFavoriteRingBindingImpl(null, view);
    }
}
