/*
 * Binds the item_qw_video_details layout, which has no views with ids, so callers reach its
 * content through getRoot. Both inflate overloads hand the new view to bind. bind returns a
 * binding already attached to the view, or else an ItemQwVideoDetailsBindingImpl.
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
 * Views of layout/item_qw_video_details that its users reach.
 */
public abstract class ItemQwVideoDetailsBinding extends ViewDataBinding {

    /**
     * Holds no fields of its own; the root is kept by ViewDataBinding.
     */
    protected ItemQwVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemQwVideoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQwVideoDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached so root only supplies layout parameters. Adding the view below
        // requires root when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_qw_video_details, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemQwVideoDetailsBinding bind(View view) {
        // A binding already on the view is returned, so one view is never bound twice.
        ItemQwVideoDetailsBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemQwVideoDetailsBindingImpl(null, view);
    }
}
