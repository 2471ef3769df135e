/*
 * Exposes the district screen's two cards, search bar, title bar, tabs and pager as final fields.
 * FragmentDistrictBindingImpl finds these views by id and passes them in. The inflate overloads
 * end in bind, which returns an existing binding from the view or creates that Impl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_district that its users reach.
 */
public abstract class FragmentDistrictBinding extends ViewDataBinding {
    /**
     * The cards and bars are typed as plain View, so callers need a cast for any subclass methods.
     */
    public final View sceneCard;
    public final View searchBar;
    public final View singerCard;
    public final TabLayout tabLayout;
    public final View titleBar;
    public final ViewPager2 viewPager;

    /**
     * Parameters are in alphabetical order by field name and match slots 1 to 6 in the Impl.
     */
    protected FragmentDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View sceneCard
        , View searchBar
        , View singerCard
        , TabLayout tabLayout
        , View titleBar
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sceneCard = sceneCard;
        this.searchBar = searchBar;
        this.singerCard = singerCard;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public static FragmentDistrictBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDistrictBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so root only contributes layout params. The add below is
        // made only when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_district, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDistrictBinding bind(View view) {
        // A view already tagged with a binding by setRootTag returns that binding, so each root
        // keeps a single binding object.
        FragmentDistrictBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDistrictBindingImpl(null, view);
    }
}
