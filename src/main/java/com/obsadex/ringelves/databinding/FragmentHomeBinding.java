/*
 * Holds typed references to seven views of the home layout. Each is public final and assigned once
 * in the constructor, so callers read the views directly instead of looking them up.
 * FragmentHomeBindingImpl passes slots 1 to 7 of its mapped array in the same order as these
 * parameters.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The home tab: search bar, recommended strip, category tabs and pages, and the mini player container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final ImageView ivRed;
    public final LinearLayout llSearch;
    public final RecyclerView rvRecommend;
    public final TabLayout tabLayout;
    public final LinearLayout titleBar;
    public final ViewPager2 viewPager;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , ImageView ivRed
        , LinearLayout llSearch
        , RecyclerView rvRecommend
        , TabLayout tabLayout
        , LinearLayout titleBar
        , ViewPager2 viewPager) {
        // The superclass is set up before the fields are assigned. FragmentHomeBindingImpl passes
        // 0 as the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.ivRed = ivRed;
        this.llSearch = llSearch;
        this.rvRecommend = rvRecommend;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
