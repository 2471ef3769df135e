/*
 * Inflates layout/fragment_district_singer and gives callers a binding whose two final fields hold
 * its RecyclerView and its SmartRefreshLayout. Both inflate overloads end in bind. bind returns
 * the binding already attached to the view if there is one, and otherwise builds a
 * FragmentDistrictSingerBindingImpl, so repeated binds of one view share a single instance.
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
 * Views of layout/fragment_district_singer that its users reach.
 */
public abstract class FragmentDistrictSingerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected FragmentDistrictSingerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentDistrictSingerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDistrictSingerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated detached and added to root only afterwards, so root only
        // supplies layout params. Passing attachToRoot true with a null root throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_district_singer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDistrictSingerBinding bind(View view) {
        FragmentDistrictSingerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDistrictSingerBindingImpl(null, view);
    }
}
