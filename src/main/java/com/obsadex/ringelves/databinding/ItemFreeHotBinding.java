/*
 * Abstract view holder for layout item_free_hot, exposing a FrameLayout, a cover ImageView and
 * five TextViews. Both inflate overloads end in bind, which reuses the binding stored on the view
 * or constructs ItemFreeHotBindingImpl to locate and type these views.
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
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_free_hot that its users reach.
 */
public abstract class ItemFreeHotBinding extends ViewDataBinding {
    /**
     * A FrameLayout, so the view with id fl_ad can take child views at run time.
     */
    public final FrameLayout flAd;
    public final ImageView ivCover;
    public final TextView tvDesc;
    public final TextView tvDuration;
    public final TextView tvPlayCount;
    public final TextView tvSinger;
    /**
     * Fields are public final and set once in the constructor, so they always point at the views
     * found at bind time.
     */
    public final TextView tvTitle;

    protected ItemFreeHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , ImageView ivCover
        , TextView tvDesc
        , TextView tvDuration
        , TextView tvPlayCount
        , TextView tvSinger
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
        this.tvPlayCount = tvPlayCount;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    public static ItemFreeHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreeHotBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root provides layout parameters only; attachToRoot true adds the view below and so needs
        // a non-null root.
        View view = inflater.inflate(R.layout.item_free_hot, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFreeHotBinding bind(View view) {
        // Returns an existing binding for the view if one is tagged, rather than building a
        // second.
        ItemFreeHotBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFreeHotBindingImpl(null, view);
    }
}
