/*
 * Holds the ringtones home screen's banner, red-dot image, search bar, list and refresh container
 * as fields, and creates bindings for that layout. The overload with one argument delegates to the
 * three-argument inflate, which inflates the layout, attaches it on request and passes the view to
 * bind. bind reuses the binding already stored on the view when there is one, so every path
 * returns one binding per view tree.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of layout/fragment_csct_ringtones_home that its users reach.
 */
public abstract class FragmentCsctRingtonesHomeBinding extends ViewDataBinding {
    public final Banner banner;
    public final ImageView ivRed;
    public final LinearLayout llSearch;
    public final RecyclerView recyclerView;
    /**
     * The SmartRefreshLayout that wraps the list, mapped from refresh_layout.
     */
    public final SmartRefreshLayout refreshLayout;

    protected FragmentCsctRingtonesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , ImageView ivRed
        , LinearLayout llSearch
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivRed = ivRed;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentCsctRingtonesHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCsctRingtonesHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only so the inflater can derive layout params; the attach happens
        // explicitly below, so a true attachToRoot requires a non-null root.
        View view = inflater.inflate(R.layout.fragment_csct_ringtones_home, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentCsctRingtonesHomeBinding bind(View view) {
        FragmentCsctRingtonesHomeBinding binding = DataBindingUtil.getBinding(view);
        // A null from getBinding means the view has not been bound yet, so a new implementation is
        // built, which also registers itself on the view.
        return binding != null ? binding : new FragmentCsctRingtonesHomeBindingImpl(null, view);
    }
}
