/*
 * Abstract view holder for layout item_feature_classify that exposes its ImageView and TextView.
 * Both inflate overloads end in bind, which reuses a binding already stored on the view or else
 * builds an ItemFeatureClassifyBindingImpl that finds the views.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_feature_classify that its users reach.
 */
public abstract class ItemFeatureClassifyBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    protected ItemFeatureClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static ItemFeatureClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFeatureClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only so the inflated view gets its layout parameters; attaching happens
        // below, and attachToRoot true therefore needs a non-null root or addView fails.
        View view = inflater.inflate(R.layout.item_feature_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFeatureClassifyBinding bind(View view) {
        // Returns any binding already tagged on this view, so binding the same view twice yields
        // the same object.
        ItemFeatureClassifyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFeatureClassifyBindingImpl(null, view);
    }
}
