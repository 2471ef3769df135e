/*
 * Abstract binding for layout item_feature_ringtone that exposes no child views, only the root
 * held by the base class. The inflate overloads create the view and bind either reuses a binding
 * already on it or builds an ItemFeatureRingtoneBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_feature_ringtone that its users reach.
 */
public abstract class ItemFeatureRingtoneBinding extends ViewDataBinding {

    /**
     * No view fields are taken because the layout registers no ids with the binding.
     */
    protected ItemFeatureRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFeatureRingtoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFeatureRingtoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches; when attachToRoot is true the view is added just below, which
        // requires a non-null root.
        View view = inflater.inflate(R.layout.item_feature_ringtone, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFeatureRingtoneBinding bind(View view) {
        // A binding already stored on the view is returned as is, so bind is idempotent per view.
        ItemFeatureRingtoneBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFeatureRingtoneBindingImpl(null, view);
    }
}
