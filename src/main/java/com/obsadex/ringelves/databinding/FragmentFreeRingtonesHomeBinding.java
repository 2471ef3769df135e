/*
 * Inflates layout/fragment_free_ringtones_home and keeps seven of its views in the final fields a,
 * c, d, e, f, g and h. The constructor assigns each field once from
 * FragmentFreeRingtonesHomeBindingImpl's lookup. Every inflate path ends in bind, so a view that
 * already carries a binding gets that same object back rather than a second one.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_free_ringtones_home that its users reach.
 */
public abstract class FragmentFreeRingtonesHomeBinding extends ViewDataBinding {
    public final com.youth.banner.Banner a;
    public final View c;
    public final RecyclerView d;
    public final RecyclerView e;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout f;
    public final TextView g;
    public final View h;

    /**
     * Parameter order must match the cast order in FragmentFreeRingtonesHomeBindingImpl. Fields
     * are assigned by position, so a reorder among parameters of the same type would still
     * compile.
     */
    protected FragmentFreeRingtonesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner a
        , View c
        , RecyclerView d
        , RecyclerView e
        , com.scwang.smart.refresh.layout.SmartRefreshLayout f
        , TextView g
        , View h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static FragmentFreeRingtonesHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFreeRingtonesHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached and added afterwards only on request; attachToRoot true requires a
        // non-null root.
        View view = inflater.inflate(R.layout.fragment_free_ringtones_home, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeRingtonesHomeBinding bind(View view) {
        FragmentFreeRingtonesHomeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeRingtonesHomeBindingImpl(null, view);
    }
}
