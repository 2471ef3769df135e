/*
 * Inflates layout/fragment_free_ringtones_mine and exposes two RecyclerViews, a
 * SmartRefreshLayout, a FrameLayout and two plain Views as final fields set once by the
 * constructor. The parentless inflate delegates to the three-argument form, which inflates
 * detached, optionally adds the view to root and then calls bind. bind prefers a binding
 * DataBindingUtil already finds on the view and otherwise constructs
 * FragmentFreeRingtonesMineBindingImpl.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_free_ringtones_mine that its users reach.
 */
public abstract class FragmentFreeRingtonesMineBinding extends ViewDataBinding {
    public final RecyclerView bellRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView favoriteRecycler;
    public final FrameLayout flAd;
    /**
     * playAll and statusBar are typed as plain View, so callers that need subclass methods must
     * cast.
     */
    public final View playAll;
    public final View statusBar;

    /**
     * refreshLayout sits between the two RecyclerViews in this parameter list. A subclass must
     * pass views in exactly this order, and swapping bellRecycler with favoriteRecycler would
     * still compile.
     */
    protected FragmentFreeRingtonesMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bellRecycler
        , SmartRefreshLayout refreshLayout
        , RecyclerView favoriteRecycler
        , FrameLayout flAd
        , View playAll
        , View statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bellRecycler = bellRecycler;
        this.refreshLayout = refreshLayout;
        this.favoriteRecycler = favoriteRecycler;
        this.flAd = flAd;
        this.playAll = playAll;
        this.statusBar = statusBar;
    }

    public static FragmentFreeRingtonesMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFreeRingtonesMineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false, since addView below is called on it.
        View view = inflater.inflate(R.layout.fragment_free_ringtones_mine, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeRingtonesMineBinding bind(View view) {
        FragmentFreeRingtonesMineBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeRingtonesMineBindingImpl(null, view);
    }
}
