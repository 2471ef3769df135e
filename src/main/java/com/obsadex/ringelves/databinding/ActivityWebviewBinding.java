/*
 * Gives the webview screen a binding with no view fields, so callers reach only the root through
 * the base class. inflate inflates detached, attaches by hand when asked, and passes the view to
 * bind. bind reuses a binding already stored on the view, or creates an
 * ActivityWebviewBindingImpl.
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
 * Views of layout/activity_webview that its users reach.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies only layout params here. Calling with attachToRoot true and a null root
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_webview, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityWebviewBinding bind(View view) {
        // Returns the same instance when the view was bound before, so repeated binds share it.
        ActivityWebviewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityWebviewBindingImpl(null, view);
    }
}
