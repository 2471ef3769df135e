/*
 * Abstract view holder for layout item_find_ranking, exposing one field named imageView whose view
 * is a TextView. Inflation and bind both end with either the binding already stored on the view or
 * a new ItemFindRankingBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_find_ranking that its users reach.
 */
public abstract class ItemFindRankingBinding extends ViewDataBinding {
    /**
     * Declared as TextView, so the view with id imageView must be a TextView for the Impl cast to
     * succeed.
     */
    public final TextView imageView;

    protected ItemFindRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public static ItemFindRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFindRankingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Does not attach during inflation; the addView below handles attachToRoot, which
        // therefore needs a non-null root.
        View view = inflater.inflate(R.layout.item_find_ranking, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFindRankingBinding bind(View view) {
        // An existing binding on the view is returned as is instead of building a second one.
        ItemFindRankingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFindRankingBindingImpl(null, view);
    }
}
