/*
 * Keeps final references to a RecyclerView and the SmartRefreshLayout around it. The protected
 * constructor takes them from a subclass, FragmentHomeVpBindingImpl, which finds both by id.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One home category page: the ring list inside its pull-to-refresh layout.
 */
public abstract class FragmentHomeVpBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final SmartRefreshLayout smartRefresh;

    /**
     * Fields are set once here and never reassigned.
     */
    protected FragmentHomeVpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.smartRefresh = smartRefresh;
    }
}
