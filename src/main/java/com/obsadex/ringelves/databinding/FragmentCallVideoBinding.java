/*
 * Exposes four views of layout fragment_call_video: a LinearLayout, a TabLayout, a ViewPager2 and
 * a top bar typed as plain View. Both inflate overloads and bind delegate to DataBindingUtil,
 * which inflates the layout, attaches it when asked and returns the binding for it, so this class
 * does no view lookup itself.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.obsadex.ringelves.R;

/** The views of layout fragment_call_video that its screen binds. */
public abstract class FragmentCallVideoBinding extends ViewDataBinding {
    public final LinearLayout searchBar;
    public final TabLayout tabLayout;
    /**
     * Typed as View, so callers get only View methods on it unless they cast.
     */
    public final View topBar;
    public final ViewPager2 viewPager;

    protected FragmentCallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout searchBar, TabLayout tabLayout, View topBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    public static FragmentCallVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_call_video, root, attachToRoot);
    }

    public static FragmentCallVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
