/*
 * Exposes the six views of layout item_search_ring: five TextViews and an icon ImageView. Its
 * inflate and bind calls hand the work to DataBindingUtil, which picks the binding class for the
 * layout. root and attachToRoot are passed through unchanged, so no null check is made here.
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

/** The views of layout item_search_ring that its screen binds. */
public abstract class ItemSearchRingBinding extends ViewDataBinding {
    public final TextView artistText;
    public final TextView countText;
    public final TextView durationText;
    public final ImageView iconView;
    public final TextView statusText;
    public final TextView tagText;

    /**
     * Argument order must match the findViewById lookups in the Impl: artistText, countText,
     * durationText, iconView, statusText, tagText.
     */
    protected ItemSearchRingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artistText, TextView countText, TextView durationText, ImageView iconView, TextView statusText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistText = artistText;
        this.countText = countText;
        this.durationText = durationText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.tagText = tagText;
    }

    public static ItemSearchRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchRingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to ItemSearchRingBinding through the inferred return type.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_ring, root, attachToRoot);
    }

    public static ItemSearchRingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
