/*
 * Gives the translate screen a binding with no view fields, so callers reach only the root through
 * the base class. inflate inflates detached, attaches by hand when asked, and passes the view to
 * bind. bind reuses a binding already stored on the view, or creates an
 * ActivityTranslateBindingImpl.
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
 * Views of layout/activity_translate that its users reach.
 */
public abstract class ActivityTranslateBinding extends ViewDataBinding {

    protected ActivityTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTranslateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies only layout params here. Calling with attachToRoot true and a null root
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_translate, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityTranslateBinding bind(View view) {
        // Returns the same instance when the view was bound before.
        ActivityTranslateBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityTranslateBindingImpl(null, view);
    }
}
