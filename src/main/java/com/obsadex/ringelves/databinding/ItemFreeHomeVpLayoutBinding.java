/*
 * Abstract binding for layout item_free_home_vp_layout with no child view fields, only the root
 * held by the base class. Inflate creates the view and bind either reuses the binding stored on it
 * or builds ItemFreeHomeVpLayoutBindingImpl.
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
 * Views of layout/item_free_home_vp_layout that its users reach.
 */
public abstract class ItemFreeHomeVpLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because no ids of this layout are mapped to fields.
     */
    protected ItemFreeHomeVpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFreeHomeVpLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreeHomeVpLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching; attachment happens below and then requires a non-null root.
        View view = inflater.inflate(R.layout.item_free_home_vp_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFreeHomeVpLayoutBinding bind(View view) {
        // A view that already carries a binding gets that same binding back.
        ItemFreeHomeVpLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFreeHomeVpLayoutBindingImpl(null, view);
    }
}
