/*
 * Holds the RecyclerView and SmartRefreshLayout of layout fragment_search_ring and gets them
 * through DataBindingUtil, whose inflate and bind results are cast to this type by generic
 * inference.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.obsadex.ringelves.R;

/** The views of layout fragment_search_ring that its screen binds. */
public abstract class FragmentSearchRingBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Stores the two views unchanged; the fields are final, so they cannot be replaced afterwards.
     */
    protected FragmentSearchRingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static FragmentSearchRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil receives attachToRoot unchanged and does any attaching itself.
     */
    public static FragmentSearchRingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_ring, root, attachToRoot);
    }

    /**
     * DataBindingUtil.bind first checks for a binding already stored on view, so repeated calls
     * reuse one object.
     */
    public static FragmentSearchRingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
