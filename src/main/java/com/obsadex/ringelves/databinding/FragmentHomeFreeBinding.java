/*
 * Gives typed access to the eleven views of the fragment_home_free layout, among them an app bar,
 * a banner, a tab row and a ViewPager2. Both inflate overloads end in bind. bind reuses a binding
 * already attached to the view, and otherwise builds FragmentHomeFreeBindingImpl. That subclass
 * finds each view by id and passes it to the protected constructor, which stores it in a final
 * field.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.youth.banner.Banner;

/**
 * Views of layout/fragment_home_free that its users reach.
 */
public abstract class FragmentHomeFreeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Banner banner;
    public final FrameLayout flAd;
    public final ImageView ivRed;
    public final TabLayout tabLayout;
    public final View topBar;
    public final TextView tvLanguage;
    public final TextView tvRing;
    public final TextView tvSinger;
    public final TextView tvTheme;
    public final ViewPager2 viewPager;

    protected FragmentHomeFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Banner banner
        , FrameLayout flAd
        , ImageView ivRed
        , TabLayout tabLayout
        , View topBar
        , TextView tvLanguage
        , TextView tvRing
        , TextView tvSinger
        , TextView tvTheme
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.flAd = flAd;
        this.ivRed = ivRed;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.tvLanguage = tvLanguage;
        this.tvRing = tvRing;
        this.tvSinger = tvSinger;
        this.tvTheme = tvTheme;
        this.viewPager = viewPager;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the result stands alone until
     * the caller adds it somewhere.
     */
    public static FragmentHomeFreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeFreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // False is passed on purpose: with true the inflater would return the parent rather than
        // the new view, and bind needs the new view.
        View view = inflater.inflate(R.layout.fragment_home_free, root, false);
        // root must be non-null whenever attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeFreeBinding bind(View view) {
        // Binding the same view twice therefore yields the same object rather than a second set of
        // lookups.
        FragmentHomeFreeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomeFreeBindingImpl(null, view);
    }
}
