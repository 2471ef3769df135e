/*
 * Holds the five views of fragment_top_cscy_free_ringtones and offers static factories that
 * inflate the layout or wrap an existing view. Both inflate overloads lead into bind. bind returns
 * the binding already recorded on the view, or else constructs
 * FragmentTopCscyFreeRingtonesBindingImpl.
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
 * Views of layout/fragment_top_cscy_free_ringtones that its users reach.
 */
public abstract class FragmentTopCscyFreeRingtonesBinding extends ViewDataBinding {
    public final unnamed.RankBoardView b;
    public final RecyclerView e;
    public final RecyclerView f;
    public final SmartRefreshLayout g;
    public final View h;

    protected FragmentTopCscyFreeRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , unnamed.RankBoardView b
        , RecyclerView e
        , RecyclerView f
        , SmartRefreshLayout g
        , View h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static FragmentTopCscyFreeRingtonesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopCscyFreeRingtonesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching, so root only supplies layout
        // parameters. The view is added by hand afterwards, and a null root with attachToRoot true
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_top_cscy_free_ringtones, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTopCscyFreeRingtonesBinding bind(View view) {
        FragmentTopCscyFreeRingtonesBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentTopCscyFreeRingtonesBindingImpl(null, view);
    }
}
