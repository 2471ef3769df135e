/*
 * Holds the RecyclerView and SmartRefreshLayout of fragment_search_video as final public fields,
 * set once by a subclass constructor. The static methods create or find an instance through
 * DataBindingUtil, which either inflates the layout resource or looks up the binding already made
 * for a view.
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

/** The views of layout fragment_search_video that its screen binds. */
public abstract class FragmentSearchVideoBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;

    protected FragmentSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static FragmentSearchVideoBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_video, root, attachToRoot);
    }

    /**
     * Returns the binding DataBindingUtil associates with the given view.
     */
    public static FragmentSearchVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
