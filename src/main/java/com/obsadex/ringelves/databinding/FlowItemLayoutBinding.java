/*
 * Exposes the single text view of layout flow_item_layout. Both inflate overloads and bind go
 * straight to DataBindingUtil, which inflates the layout, attaches it when asked and returns the
 * binding for it, so this class does no view lookup itself.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** The views of layout flow_item_layout that its screen binds. */
public abstract class FlowItemLayoutBinding extends ViewDataBinding {
    /**
     * Final and set once by the subclass constructor.
     */
    public final TextView textView;

    protected FlowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static FlowItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlowItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.flow_item_layout, root, attachToRoot);
    }

    public static FlowItemLayoutBinding bind(View view) {
        // Returns the binding already stored on the view when there is one.
        return DataBindingUtil.bind(view);
    }
}
