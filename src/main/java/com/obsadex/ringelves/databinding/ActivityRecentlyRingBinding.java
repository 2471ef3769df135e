/*
 * Holds direct references to the recently played screen's views so callers reach them without
 * looking them up by id. A subclass finds the views and passes them to the constructor, which
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view in a final field.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the recently played screen: the list, the play-all row with its count, and the title bar.
 */
public abstract class ActivityRecentlyRingBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView iconImage;
    public final LinearLayout playAllLayout;
    public final RecyclerView recyclerView;
    /**
     * A nested binding for the included title bar layout rather than a plain view, so the title
     * bar's own views are reached through it.
     */
    public final IncludeTitleBarBinding titleBar;
    public final TextView countText;
    public final TextView hintText;

    protected ActivityRecentlyRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , ImageView iconImage
        , LinearLayout playAllLayout
        , RecyclerView recyclerView
        , IncludeTitleBarBinding titleBar
        , TextView countText
        , TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.playAllLayout = playAllLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.countText = countText;
        this.hintText = hintText;
    }
}
