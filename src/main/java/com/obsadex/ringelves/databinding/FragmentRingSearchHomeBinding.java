/*
 * Holds five views of layout fragment_ring_search_home, typed as FrameLayout, Banner, plain View,
 * RecyclerView and TextView, and creates or finds their binding. inflate inflates the layout
 * detached and hands it to bind, which reuses a binding already stored on the view or builds
 * FragmentRingSearchHomeBindingImpl with a null binding component.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_ring_search_home that its users reach.
 */
public abstract class FragmentRingSearchHomeBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final com.youth.banner.Banner c;
    public final View d;
    public final androidx.recyclerview.widget.RecyclerView e;
    public final TextView g;

    /**
     * The parameters arrive in the slot order the Impl assigns, from one to five, and are stored
     * unchanged in final fields.
     */
    protected FragmentRingSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout a
        , com.youth.banner.Banner c
        , View d
        , androidx.recyclerview.widget.RecyclerView e
        , TextView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
    }

    public static FragmentRingSearchHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root only supplies layout parameters during inflation; the view is attached by hand when
     * attachToRoot is true, which then needs a non-null root.
     */
    public static FragmentRingSearchHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_ring_search_home, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the binding already tagged on view when there is one, so repeated calls never build
     * a second Impl for it.
     */
    public static FragmentRingSearchHomeBinding bind(View view) {
        FragmentRingSearchHomeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRingSearchHomeBindingImpl(null, view);
    }
}
