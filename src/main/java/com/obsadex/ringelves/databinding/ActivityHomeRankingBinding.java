/*
 * Exposes the tab strip, pager, play-all text and included title bar of activity_home_ranking as
 * final fields set once by the constructor. Both inflate overloads funnel into bind. bind returns
 * the binding already recorded on the view if there is one, and otherwise builds an
 * ActivityHomeRankingBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_home_ranking that its users reach.
 */
public abstract class ActivityHomeRankingBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    /**
     * A child binding for the included title bar layout; its views are reached through its own
     * fields.
     */
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvPlayAll;
    public final ViewPager2 viewPager;

    protected ActivityHomeRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , IncludeTitleBarBinding titleBar
        , TextView tvPlayAll
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvPlayAll = tvPlayAll;
        this.viewPager = viewPager;
    }

    public static ActivityHomeRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeRankingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching is never done by the inflater itself; when attachToRoot is true the view is
        // added below, so root must not be null in that case.
        View view = inflater.inflate(R.layout.activity_home_ranking, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHomeRankingBinding bind(View view) {
        ActivityHomeRankingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHomeRankingBindingImpl(null, view);
    }
}
