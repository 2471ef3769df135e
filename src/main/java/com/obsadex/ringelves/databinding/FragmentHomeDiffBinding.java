/*
 * Exposes twenty-nine views of the fragment_home_diff layout as public final fields, each set once
 * in the constructor. Six lettered groups, A to F, each hold a RelativeLayout, a FrameLayout, an
 * ImageView and a TextView. Alongside them sit a recommend RecyclerView, an ImageView ivRed, the
 * searchBar and top views, and a ViewPager2. inflate creates the layout and passes it to bind,
 * which reuses a binding already on the view or builds a FragmentHomeDiffBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_home_diff that its users reach.
 */
public abstract class FragmentHomeDiffBinding extends ViewDataBinding {
    /**
     * Fields that share a letter belong to the same group: flInnerA, rlA, tabA and tabTvA all end
     * in A, and likewise through F.
     */
    public final FrameLayout flInnerA;
    public final FrameLayout flInnerB;
    public final FrameLayout flInnerC;
    public final FrameLayout flInnerD;
    public final FrameLayout flInnerE;
    public final FrameLayout flInnerF;
    public final ImageView ivRed;
    public final RelativeLayout rlA;
    public final RelativeLayout rlB;
    public final RelativeLayout rlC;
    public final RelativeLayout rlD;
    public final RelativeLayout rlE;
    public final RelativeLayout rlF;
    public final RecyclerView rvRecommend;
    /**
     * searchBar and top are typed only as View, so other view methods need a cast.
     */
    public final View searchBar;
    public final ImageView tabA;
    public final ImageView tabB;
    public final ImageView tabC;
    public final ImageView tabD;
    public final ImageView tabE;
    public final ImageView tabF;
    public final TextView tabTvA;
    public final TextView tabTvB;
    public final TextView tabTvC;
    public final TextView tabTvD;
    public final TextView tabTvE;
    public final TextView tabTvF;
    public final View top;
    public final ViewPager2 viewPager;

    protected FragmentHomeDiffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flInnerA
        , FrameLayout flInnerB
        , FrameLayout flInnerC
        , FrameLayout flInnerD
        , FrameLayout flInnerE
        , FrameLayout flInnerF
        , ImageView ivRed
        , RelativeLayout rlA
        , RelativeLayout rlB
        , RelativeLayout rlC
        , RelativeLayout rlD
        , RelativeLayout rlE
        , RelativeLayout rlF
        , RecyclerView rvRecommend
        , View searchBar
        , ImageView tabA
        , ImageView tabB
        , ImageView tabC
        , ImageView tabD
        , ImageView tabE
        , ImageView tabF
        , TextView tabTvA
        , TextView tabTvB
        , TextView tabTvC
        , TextView tabTvD
        , TextView tabTvE
        , TextView tabTvF
        , View top
        , ViewPager2 viewPager) {
        // The superclass is set up before any field is assigned; FragmentHomeDiffBindingImpl
        // passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flInnerA = flInnerA;
        this.flInnerB = flInnerB;
        this.flInnerC = flInnerC;
        this.flInnerD = flInnerD;
        this.flInnerE = flInnerE;
        this.flInnerF = flInnerF;
        this.ivRed = ivRed;
        this.rlA = rlA;
        this.rlB = rlB;
        this.rlC = rlC;
        this.rlD = rlD;
        this.rlE = rlE;
        this.rlF = rlF;
        this.rvRecommend = rvRecommend;
        this.searchBar = searchBar;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
        this.tabD = tabD;
        this.tabE = tabE;
        this.tabF = tabF;
        this.tabTvA = tabTvA;
        this.tabTvB = tabTvB;
        this.tabTvC = tabTvC;
        this.tabTvD = tabTvD;
        this.tabTvE = tabTvE;
        this.tabTvF = tabTvF;
        this.top = top;
        this.viewPager = viewPager;
    }

    public static FragmentHomeDiffBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeDiffBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, if given, only generates layout params. Attaching is done below, so the view is
        // added exactly once.
        View view = inflater.inflate(R.layout.fragment_home_diff, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if root is null while attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeDiffBinding bind(View view) {
        FragmentHomeDiffBinding binding = DataBindingUtil.getBinding(view);
        // Reuses the binding tagged on the view, so bind on an already-bound view never makes a
        // second one.
        return binding != null ? binding : new FragmentHomeDiffBindingImpl(null, view);
    }
}
