/*
 * Abstract binding for home_tab_layout, with no view fields. The static methods either inflate the
 * layout or wrap an existing view, and both end in bind, which reuses a binding already attached
 * to the view.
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
 * Views of layout/home_tab_layout that its users reach.
 */
public abstract class HomeTabLayoutBinding extends ViewDataBinding {

    protected HomeTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static HomeTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTabLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so root only supplies layout params; root must be non-null
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.home_tab_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static HomeTabLayoutBinding bind(View view) {
        // Null when the view carries no binding yet, in which case a new one is built.
        HomeTabLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new HomeTabLayoutBindingImpl(null, view);
    }
}
