/*
 * Gives access to the tag text view of item_home_item_tag_layout. The inflate overloads create the
 * view tree and pass it to bind, which either finds the binding already attached to the view or
 * builds an ItemHomeItemTagLayoutBindingImpl for it.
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
 * Views of layout/item_home_item_tag_layout that its users reach.
 */
public abstract class ItemHomeItemTagLayoutBinding extends ViewDataBinding {
    public final TextView tagText;

    protected ItemHomeItemTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    public static ItemHomeItemTagLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeItemTagLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only lends layout parameters here; attaching is done by addView below, which needs
        // root to be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_home_item_tag_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemHomeItemTagLayoutBinding bind(View view) {
        // Returns the existing binding when the view was bound before.
        ItemHomeItemTagLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemHomeItemTagLayoutBindingImpl(null, view);
    }
}
