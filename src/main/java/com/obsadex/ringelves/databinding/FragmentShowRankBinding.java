/*
 * Gives screens the RecyclerView, SmartRefreshLayout and TabLayout of fragment_show_rank as final
 * fields, assigned once by the subclass constructor. Inflation always goes through bind(). A view
 * that already carries a binding yields that same object, and only an unbound view gets a new
 * FragmentShowRankBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_show_rank that its users reach.
 */
public abstract class FragmentShowRankBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TabLayout tabLayout;

    protected FragmentShowRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
    }

    public static FragmentShowRankBinding inflate(LayoutInflater inflater) {
        // Returns a root with no parent; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    public static FragmentShowRankBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is applied after inflation via addView, so passing true requires a non-null
        // root.
        View view = inflater.inflate(R.layout.fragment_show_rank, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentShowRankBinding bind(View view) {
        FragmentShowRankBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentShowRankBindingImpl(null, view);
    }
}
