/*
 * Holds the TabLayout and ViewPager2 of layout fragment_search_result and gets them through
 * DataBindingUtil, whose inflate and bind results are cast to this type by generic inference.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.obsadex.ringelves.R;

/** The views of layout fragment_search_result that its screen binds. */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is handed to DataBindingUtil unchanged, so attaching is done there rather than
     * here.
     */
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, root, attachToRoot);
    }

    /**
     * Returns what DataBindingUtil.bind yields for view, which is a binding already stored on it
     * when one exists.
     */
    public static FragmentSearchResultBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
