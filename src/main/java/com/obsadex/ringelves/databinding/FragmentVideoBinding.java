/*
 * Gives access to fragment_video, which exposes no child views, only the root the base class
 * holds. inflate builds the layout and passes it to bind. bind reuses the binding already tied to
 * the view or creates FragmentVideoBindingImpl.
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
 * Views of layout/fragment_video that its users reach.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {

    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_video, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentVideoBinding bind(View view) {
        FragmentVideoBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentVideoBindingImpl(null, view);
    }
}
