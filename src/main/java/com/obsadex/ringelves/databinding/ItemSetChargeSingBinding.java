/*
 * Factory for bindings of item_set_charge_sing, which exposes no views. Both inflate overloads end
 * in bind. bind returns the binding already tagged on the view if there is one, and otherwise
 * constructs an ItemSetChargeSingBindingImpl, so repeated calls on one view give back the same
 * object.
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
 * Views of layout/item_set_charge_sing that its users reach.
 */
public abstract class ItemSetChargeSingBinding extends ViewDataBinding {

    protected ItemSetChargeSingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSetChargeSingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSetChargeSingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps root only for layout params, so the call returns the inflated layout
        // itself; attaching is done by hand below.
        View view = inflater.inflate(R.layout.item_set_charge_sing, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSetChargeSingBinding bind(View view) {
        ItemSetChargeSingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSetChargeSingBindingImpl(null, view);
    }
}
