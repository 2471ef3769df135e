/*
 * Binding for the tab_home_title layout, which gives code no view fields. A null-root inflate
 * delegates to the three-argument form, which inflates detached, optionally adds the view to root
 * and hands it to bind, where an existing binding on the view takes precedence over a new Impl.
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
 * Views of layout/tab_home_title that its users reach.
 */
public abstract class TabHomeTitleBinding extends ViewDataBinding {

    protected TabHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TabHomeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabHomeTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Detached inflation keeps root's layout params; the addView below dereferences root, so
        // it must be given when attachToRoot is true.
        View view = inflater.inflate(R.layout.tab_home_title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static TabHomeTitleBinding bind(View view) {
        TabHomeTitleBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new TabHomeTitleBindingImpl(null, view);
    }
}
