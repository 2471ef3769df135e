/*
 * Holds the classify screen's views (a tab strip, a pager, a top frame and a nested title bar
 * binding) and supplies inflate and bind. Each inflate call builds the layout detached, attaches
 * it only if requested, and then goes through bind. bind prefers the binding already stored on the
 * view and otherwise constructs the implementation.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_ft_classify that its users reach.
 */
public abstract class ActivityFtClassifyBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitle;
    public final TabLayout tabLayout;
    public final FrameLayout topLayout;
    public final ViewPager2 viewPager;

    protected ActivityFtClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding includeTitle
        , TabLayout tabLayout
        , FrameLayout topLayout
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
    }

    public static ActivityFtClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFtClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is not forwarded here; a true value leads to root.addView, so root must
        // then be given.
        View view = inflater.inflate(R.layout.activity_ft_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityFtClassifyBinding bind(View view) {
        ActivityFtClassifyBinding binding = DataBindingUtil.getBinding(view);
        // Reusing the stored binding keeps one set of field references per root view, even when
        // bind is called again.
        return binding != null ? binding : new ActivityFtClassifyBindingImpl(null, view);
    }
}
