/*
 * Exposes sixteen views of the fragment_home_ct layout as public final fields, assigned once in
 * the constructor so callers can use them without looking them up. The fields are five ImageViews,
 * two RecyclerViews, three LinearLayouts, three TextViews, a FrameLayout and two plain Views.
 * inflate creates the layout and passes it to bind. bind returns the binding already attached to
 * the view, or builds a FragmentHomeCtBindingImpl, which supplies the views in parameter order.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_home_ct that its users reach.
 */
public abstract class FragmentHomeCtBinding extends ViewDataBinding {
    public final FrameLayout adView;
    public final ImageView ivAlarmClock;
    public final ImageView ivHotSong;
    public final ImageView ivIncomingCall;
    public final ImageView ivNewSong;
    /**
     * This field is typed as RecyclerView rather than ImageView, so list calls apply here, not
     * image ones.
     */
    public final RecyclerView ivSoaringList;
    public final ImageView ivTextMessage;
    public final LinearLayout llFavorite;
    public final LinearLayout llLocalRing;
    public final LinearLayout llRecent;
    public final RecyclerView rvRingBill;
    /**
     * slAdd and vStatusBar are typed only as View, so callers need a cast to use anything beyond
     * View methods.
     */
    public final View slAdd;
    public final TextView tvFavoriteCount;
    public final TextView tvRingCount;
    public final TextView tvVideoCount;
    public final View vStatusBar;

    protected FragmentHomeCtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adView
        , ImageView ivAlarmClock
        , ImageView ivHotSong
        , ImageView ivIncomingCall
        , ImageView ivNewSong
        , RecyclerView ivSoaringList
        , ImageView ivTextMessage
        , LinearLayout llFavorite
        , LinearLayout llLocalRing
        , LinearLayout llRecent
        , RecyclerView rvRingBill
        , View slAdd
        , TextView tvFavoriteCount
        , TextView tvRingCount
        , TextView tvVideoCount
        , View vStatusBar) {
        // The superclass runs first; FragmentHomeCtBindingImpl passes 0 for _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.ivAlarmClock = ivAlarmClock;
        this.ivHotSong = ivHotSong;
        this.ivIncomingCall = ivIncomingCall;
        this.ivNewSong = ivNewSong;
        this.ivSoaringList = ivSoaringList;
        this.ivTextMessage = ivTextMessage;
        this.llFavorite = llFavorite;
        this.llLocalRing = llLocalRing;
        this.llRecent = llRecent;
        this.rvRingBill = rvRingBill;
        this.slAdd = slAdd;
        this.tvFavoriteCount = tvFavoriteCount;
        this.tvRingCount = tvRingCount;
        this.tvVideoCount = tvVideoCount;
        this.vStatusBar = vStatusBar;
    }

    public static FragmentHomeCtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeCtBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the inflater from attaching the view; root, when present, only provides
        // layout params.
        View view = inflater.inflate(R.layout.fragment_home_ct, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true; otherwise this throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeCtBinding bind(View view) {
        FragmentHomeCtBinding binding = DataBindingUtil.getBinding(view);
        // Because an existing binding is reused, calling bind twice on one view returns the same
        // instance.
        return binding != null ? binding : new FragmentHomeCtBindingImpl(null, view);
    }
}
