/*
 * Exposes the tab bar, status-bar spacer and pager of the CRBT layout. Unlike a binding that is
 * constructed directly, both inflate and bind hand the work to DataBindingUtil, which resolves the
 * binding class for the layout through the app's binding mapper.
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

/** The views of layout fragment_crbt that its screen binds. */
public abstract class FragmentCrbtBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final View vStatusBar;
    public final ViewPager2 viewPager;

    protected FragmentCrbtBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, View vStatusBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vStatusBar = vStatusBar;
        this.viewPager = viewPager;
    }

    public static FragmentCrbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCrbtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and attaches it to root itself when attachToRoot is
        // true, and then returns the binding created for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_crbt, root, attachToRoot);
    }

    public static FragmentCrbtBinding bind(View view) {
        // The result's type comes from this method's return type, so the view must come from
        // fragment_crbt for the cast to hold.
        return DataBindingUtil.bind(view);
    }
}
