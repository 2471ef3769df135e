/*
 * Binds fragment_freering_crbt, a layout with no id-tagged views, so the binding carries only the
 * root it inherits. inflate inflates the layout detached, adds the view to root when asked, and
 * defers to bind. bind reuses an existing binding on the view or creates
 * FragmentFreeringCrbtBindingImpl.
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
 * Views of layout/fragment_freering_crbt that its users reach.
 */
public abstract class FragmentFreeringCrbtBinding extends ViewDataBinding {

    protected FragmentFreeringCrbtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentFreeringCrbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFreeringCrbtBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach false keeps view as the layout root while root still shapes its
        // layout params.
        View view = inflater.inflate(R.layout.fragment_freering_crbt, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeringCrbtBinding bind(View view) {
        FragmentFreeringCrbtBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeringCrbtBindingImpl(null, view);
    }
}
