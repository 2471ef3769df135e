/*
 * Gives typed access to a RecyclerView, its SmartRefreshLayout and a FrameLayout in
 * fragment_home_xree. Every path ends in bind, which returns the binding already attached to the
 * view or makes a FragmentHomeXreeBindingImpl that looks the three views up.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_home_xree that its users reach.
 */
public abstract class FragmentHomeXreeBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout shapeLayout;

    protected FragmentHomeXreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , FrameLayout shapeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.shapeLayout = shapeLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static FragmentHomeXreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeXreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With true the inflater would return root instead of the new view, so attaching is left
        // to the branch below.
        View view = inflater.inflate(R.layout.fragment_home_xree, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeXreeBinding bind(View view) {
        // Non-null only if this view was bound before.
        FragmentHomeXreeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomeXreeBindingImpl(null, view);
    }
}
