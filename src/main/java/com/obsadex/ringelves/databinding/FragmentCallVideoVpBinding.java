/*
 * Exposes two views of layout fragment_call_video_vp: a RecyclerView and a SmartRefreshLayout. All
 * entry points delegate to DataBindingUtil, which inflates the layout, attaches it to root only
 * when attachToRoot is true, and returns its binding. bind returns the binding already stored on
 * the view if one exists.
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

/** The views of layout fragment_call_video_vp that its screen binds. */
public abstract class FragmentCallVideoVpBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected FragmentCallVideoVpBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentCallVideoVpBinding inflate(LayoutInflater inflater) {
        // With a null root, the view is returned unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentCallVideoVpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_call_video_vp, root, attachToRoot);
    }

    public static FragmentCallVideoVpBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
