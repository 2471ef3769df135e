/*
 * Gives access to head_view_home_fragment, which exposes no child views, only the root the base
 * class holds. inflate builds the layout and passes it to bind. bind reuses the binding already on
 * the view or creates HeadViewHomeFragmentBindingImpl.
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
 * Views of layout/head_view_home_fragment that its users reach.
 */
public abstract class HeadViewHomeFragmentBinding extends ViewDataBinding {

    protected HeadViewHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static HeadViewHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadViewHomeFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only provides layout parameters here. Attaching is done by addView below, and it
        // fails with a null root.
        View view = inflater.inflate(R.layout.head_view_home_fragment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static HeadViewHomeFragmentBinding bind(View view) {
        HeadViewHomeFragmentBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new HeadViewHomeFragmentBindingImpl(null, view);
    }
}
