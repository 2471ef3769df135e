/*
 * Stores the views handed to the protected constructor in public final fields, next to a nested
 * title bar binding. The short-named fields are filled by position. The subclass must pass two
 * ImageViews, a LinearLayout, the title bar binding, three TextViews and a ViewPager2 in exactly
 * this order.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the favourites screen: its two tab texts (e, g), the title bar (d) and the pager (h).
 */
public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final LinearLayout c;
    public final IncludeTitleBarBinding titleBar;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final ViewPager2 h;

    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView a
        , ImageView b
        , LinearLayout c
        , IncludeTitleBarBinding titleBar
        , TextView e
        , TextView f
        , TextView g
        , ViewPager2 h) {
        // Passes the root and observed-field count up before the fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.titleBar = titleBar;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
