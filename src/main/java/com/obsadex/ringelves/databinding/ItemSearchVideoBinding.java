/*
 * Exposes the cover ImageView and title TextView of layout item_search_video. Both inflate
 * overloads and bind delegate to DataBindingUtil, which selects the binding class for the layout
 * and returns it typed by each method's return type.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** The views of layout item_search_video that its screen binds. */
public abstract class ItemSearchVideoBinding extends ViewDataBinding {
    public final ImageView coverView;
    public final TextView titleText;

    protected ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleText = titleText;
    }

    public static ItemSearchVideoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ItemSearchVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through; DataBindingUtil adds the view to root when it is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_video, root, attachToRoot);
    }

    public static ItemSearchVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
