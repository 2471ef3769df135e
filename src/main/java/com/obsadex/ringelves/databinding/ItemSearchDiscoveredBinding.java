/*
 * Exposes an ImageView and two TextViews of layout item_search_discovered. The row bindings above
 * construct their Impl directly; here inflate and bind delegate to DataBindingUtil instead.
 * DataBindingUtil chooses the binding class for the layout, and attachToRoot is passed through to
 * it.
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

/** The views of layout item_search_discovered that its screen binds. */
public abstract class ItemSearchDiscoveredBinding extends ViewDataBinding {
    public final ImageView iv;
    public final TextView tvNo;
    public final TextView tvTitle;

    protected ItemSearchDiscoveredBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, TextView tvNo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
    }

    public static ItemSearchDiscoveredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchDiscoveredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result takes its type from this method's return type, so the binding
        // DataBindingUtil produces must be an ItemSearchDiscoveredBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_discovered, root, attachToRoot);
    }

    public static ItemSearchDiscoveredBinding bind(View view) {
        // No check is made here; the result is whatever DataBindingUtil returns for this view.
        return DataBindingUtil.bind(view);
    }
}
