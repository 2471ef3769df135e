/*
 * Gives access to the activity_hot layout, which exposes no views of its own, through inflate and
 * bind. Both inflate overloads end in bind, which reuses a binding already stored on the view and
 * otherwise creates an ActivityHotBindingImpl.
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
 * Views of layout/activity_hot that its users reach.
 */
public abstract class ActivityHotBinding extends ViewDataBinding {

    protected ActivityHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHotBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching is left to the branch below, so a true attachToRoot needs a non-null root.
        View view = inflater.inflate(R.layout.activity_hot, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHotBinding bind(View view) {
        ActivityHotBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHotBindingImpl(null, view);
    }
}
