/*
 * Holds the main layout's pager, a ViewPager2, and tabBarRight, a LinearLayout. A subclass
 * supplies both through the constructor and they never change afterwards.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The main screen: the tab pages and the bar holding one view per tab.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final LinearLayout tabBarRight;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 pager
        , LinearLayout tabBarRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabBarRight = tabBarRight;
    }
}
