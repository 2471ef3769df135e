/*
 * Holds seven views of fragment_xree_ring: three RecyclerViews, a search LinearLayout, a
 * placeholder view, a TextView and a SmartRefreshLayout. The inflate overloads build the tree and
 * hand it to bind. bind reuses the binding already stored on the root or creates
 * FragmentXreeRingBindingImpl, so each root carries one binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_xree_ring that its users reach.
 */
public abstract class FragmentXreeRingBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final LinearLayout llSearch;
    public final View placeholderView;
    public final RecyclerView primaryRecycler;
    public final RecyclerView secondaryRecycler;
    public final TextView textTop;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    protected FragmentXreeRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , LinearLayout llSearch
        , View placeholderView
        , RecyclerView primaryRecycler
        , RecyclerView secondaryRecycler
        , TextView textTop
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.llSearch = llSearch;
        this.placeholderView = placeholderView;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.textTop = textTop;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentXreeRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentXreeRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so root gives only layout parameters. The view is added
        // afterwards when attachToRoot is true, and a null root in that case throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_xree_ring, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentXreeRingBinding bind(View view) {
        FragmentXreeRingBinding binding = DataBindingUtil.getBinding(view);
        // Reuses a binding already registered on the view. Otherwise it builds a new Impl with no
        // DataBindingComponent.
        return binding != null ? binding : new FragmentXreeRingBindingImpl(null, view);
    }
}
