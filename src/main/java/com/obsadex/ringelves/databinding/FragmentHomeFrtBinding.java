/*
 * Gives typed access to a RecyclerView, its SmartRefreshLayout and a search bar view in
 * fragment_home_frt. inflate always ends in bind, which returns the binding already tied to the
 * view or builds FragmentHomeFrtBindingImpl to look the three views up.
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
 * Views of layout/fragment_home_frt that its users reach.
 */
public abstract class FragmentHomeFrtBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View searchBar;

    protected FragmentHomeFrtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , View searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchBar = searchBar;
    }

    public static FragmentHomeFrtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeFrtBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached so bind gets the new view itself; attaching happens by
        // hand below.
        View view = inflater.inflate(R.layout.fragment_home_frt, root, false);
        // Requires a non-null root when attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeFrtBinding bind(View view) {
        // A non-null result means this view was bound before, and that binding is reused.
        FragmentHomeFrtBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomeFrtBindingImpl(null, view);
    }
}
