/*
 * Exposes two TextViews, a FrameLayout and an ImageView of layout item_scene_layout, and creates
 * or reuses the binding that holds them. inflate inflates the view detached, adds it to root on
 * request and calls bind. bind returns any binding stored on the view; otherwise it builds an
 * ItemSceneLayoutBindingImpl, which maps the views and invokes the protected constructor.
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
 * Views of layout/item_scene_layout that its users reach.
 */
public abstract class ItemSceneLayoutBinding extends ViewDataBinding {
    public final TextView firstTextView;
    /**
     * A FrameLayout container, so callers can add child views into it.
     */
    public final FrameLayout flAd;
    public final ImageView imageFilterView;
    public final TextView secondTextView;

    /**
     * Argument order matches the Impl's slots 1 to 4.
     */
    protected ItemSceneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , FrameLayout flAd
        , ImageView imageFilterView
        , TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.flAd = flAd;
        this.imageFilterView = imageFilterView;
        this.secondTextView = secondTextView;
    }

    public static ItemSceneLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSceneLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the view detached; root only lends layout params.
        View view = inflater.inflate(R.layout.item_scene_layout, root, false);
        // root must be non-null whenever attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSceneLayoutBinding bind(View view) {
        // Returns the binding that setRootTag placed on the view during an earlier bind.
        ItemSceneLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSceneLayoutBindingImpl(null, view);
    }
}
