/*
 * Inflates layout_list_empty_view or returns its existing binding; the layout exposes no views by
 * id. Both inflate overloads route through bind, so a view that already carries a binding gets it
 * back instead of a second LayoutListEmptyViewBindingImpl.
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
 * Views of layout/layout_list_empty_view that its users reach.
 */
public abstract class LayoutListEmptyViewBinding extends ViewDataBinding {

    protected LayoutListEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutListEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses root only for layout params; addView attaches afterwards, so attachToRoot
     * true needs a non-null root.
     */
    public static LayoutListEmptyViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_list_empty_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static LayoutListEmptyViewBinding bind(View view) {
        LayoutListEmptyViewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new LayoutListEmptyViewBindingImpl(null, view);
    }
}
