/*
 * Holds the status-bar view, TabLayout and ViewPager2 of fragment_video_ringtone_list. Its
 * factories leave inflating and binding to DataBindingUtil. They do not construct
 * FragmentVideoRingtoneListBindingImpl themselves, so the instance returned comes from the data
 * binding library's lookup for that layout.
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

/** The views of layout fragment_video_ringtone_list that its screen binds. */
public abstract class FragmentVideoRingtoneListBinding extends ViewDataBinding {
    public final View vStatusBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected FragmentVideoRingtoneListBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentVideoRingtoneListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoRingtoneListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to DataBindingUtil, which attaches the view itself
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_ringtone_list, root, attachToRoot);
    }

    public static FragmentVideoRingtoneListBinding bind(View view) {
        // Returns the binding matching the view's layout through the library. The cast to this
        // type fails if the view belongs to another layout.
        return DataBindingUtil.bind(view);
    }
}
