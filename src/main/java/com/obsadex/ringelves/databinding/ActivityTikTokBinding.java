/*
 * Holds three views of its layout: a FrameLayout container, an ImageView ivBack and a TextView
 * tvTitle. Each is assigned once in the constructor, after the base class is set up with the
 * binding component, root and observed-field count.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTikTokBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView ivBack;
    public final TextView tvTitle;

    protected ActivityTikTokBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
}
