/*
 * Binding base for item_tag holding its TextView tagText. inflate and bind both go through
 * DataBindingUtil, which chooses the binding object for the layout and returns it cast to
 * ItemTagBinding by generic inference.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** The views of layout item_tag that its screen binds. */
public abstract class ItemTagBinding extends ViewDataBinding {
    public final TextView tagText;

    protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    public static ItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot);
    }

    public static ItemTagBinding bind(View view) {
        // A view whose binding is not an ItemTagBinding fails here with ClassCastException at the
        // return.
        return DataBindingUtil.bind(view);
    }
}
