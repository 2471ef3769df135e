/*
 * Gives typed access to seven views of fragment_home_ringtone_daquan_free: a category selector
 * with its arrow and label, a title, a search bar, a status bar view and a ViewPager2. Callers get
 * it from inflate or bind. bind reuses a binding already on the view and otherwise builds
 * FragmentHomeRingtoneDaquanFreeBindingImpl, which supplies the views to the protected
 * constructor.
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
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_home_ringtone_daquan_free that its users reach.
 */
public abstract class FragmentHomeRingtoneDaquanFreeBinding extends ViewDataBinding {
    /**
     * Held only as View, so callers get no widget-specific methods without a cast.
     */
    public final View categoryArrow;
    public final View categorySelector;
    public final TextView llTitle;
    public final View searchBar;
    public final View statusBarView;
    public final TextView tvCategory;
    public final ViewPager2 viewPager;

    protected FragmentHomeRingtoneDaquanFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View categoryArrow
        , View categorySelector
        , TextView llTitle
        , View searchBar
        , View statusBarView
        , TextView tvCategory
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryArrow = categoryArrow;
        this.categorySelector = categorySelector;
        this.llTitle = llTitle;
        this.searchBar = searchBar;
        this.statusBarView = statusBarView;
        this.tvCategory = tvCategory;
        this.viewPager = viewPager;
    }

    public static FragmentHomeRingtoneDaquanFreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeRingtoneDaquanFreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so bind receives this layout's root, not the parent.
        View view = inflater.inflate(R.layout.fragment_home_ringtone_daquan_free, root, false);
        // A null root here must come with attachToRoot false.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeRingtoneDaquanFreeBinding bind(View view) {
        // Reuse keeps one binding per view.
        FragmentHomeRingtoneDaquanFreeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomeRingtoneDaquanFreeBindingImpl(null, view);
    }
}
