/*
 * Exposes five views of the free ringtones layout as public final fields, including an
 * unnamed.IconTabBar beside a TabLayout and a ViewPager2. Callers get an instance through inflate
 * or bind. inflate creates the view and always ends in bind. bind returns the binding already on
 * the view, or builds a FragmentHomeCscyFreeRingtonesBindingImpl with a null component.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_home_cscy_free_ringtones that its users reach.
 */
public abstract class FragmentHomeCscyFreeRingtonesBinding extends ViewDataBinding {
    public final FrameLayout adFl;
    public final LinearLayout llSearch;
    public final unnamed.IconTabBar tabIcons;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected FragmentHomeCscyFreeRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , LinearLayout llSearch
        , unnamed.IconTabBar tabIcons
        , TabLayout tabLayout
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.llSearch = llSearch;
        this.tabIcons = tabIcons;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentHomeCscyFreeRingtonesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeCscyFreeRingtonesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params here. Attaching is done by hand below, so the view is
        // in place before bind runs.
        View view = inflater.inflate(R.layout.fragment_home_cscy_free_ringtones, root, false);
        if (attachToRoot) {
            // If attachToRoot is true and root is null, this throws NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeCscyFreeRingtonesBinding bind(View view) {
        FragmentHomeCscyFreeRingtonesBinding binding = DataBindingUtil.getBinding(view);
        // Returning the existing binding keeps one binding per view, so repeated bind calls on the
        // same view share its state.
        return binding != null ? binding : new FragmentHomeCscyFreeRingtonesBindingImpl(null, view);
    }
}
