/*
 * Abstract view holder for layout item_find_ranking_layout, exposing a FrameLayout, an ImageView
 * and three TextViews. The inflate overloads and bind lead to the binding already on the view or
 * to a new ItemFindRankingLayoutBindingImpl, which supplies these fields.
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
 * Views of layout/item_find_ranking_layout that its users reach.
 */
public abstract class ItemFindRankingLayoutBinding extends ViewDataBinding {
    /**
     * A FrameLayout, so the view with id fl_ad can hold child views added at run time.
     */
    public final FrameLayout flAd;
    public final ImageView imageView;
    public final TextView labelText;
    public final TextView shapeText;
    public final TextView titleText;

    protected ItemFindRankingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , ImageView imageView
        , TextView labelText
        , TextView shapeText
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.imageView = imageView;
        this.labelText = labelText;
        this.shapeText = shapeText;
        this.titleText = titleText;
    }

    public static ItemFindRankingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFindRankingLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is used for layout parameters only; with attachToRoot true the view is added below,
        // so root must then be non-null.
        View view = inflater.inflate(R.layout.item_find_ranking_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFindRankingLayoutBinding bind(View view) {
        // Returns any binding already tagged on the view, keeping one binding per view.
        ItemFindRankingLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFindRankingLayoutBindingImpl(null, view);
    }
}
