/*
 * Gives typed access to activity_log_off: logOffTv, a ShapeTextView, and titleBar, the nested
 * binding of the included title bar. inflate inflates detached, optionally attaches to root and
 * hands off to bind. bind reuses any binding stored on the view, or else builds an
 * ActivityLogOffBindingImpl that fills both fields.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_log_off that its users reach.
 */
public abstract class ActivityLogOffBinding extends ViewDataBinding {
    /**
     * Declared with its full class name; the TextView import is not what types this field.
     */
    public final com.allen.library.shape.ShapeTextView logOffTv;
    public final IncludeTitleBarBinding titleBar;

    protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView logOffTv
        , IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logOffTv = logOffTv;
        this.titleBar = titleBar;
    }

    public static ActivityLogOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLogOffBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes inflate return the new root view instead of the parent, which bind needs.
        View view = inflater.inflate(R.layout.activity_log_off, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, else NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityLogOffBinding bind(View view) {
        ActivityLogOffBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityLogOffBindingImpl(null, view);
    }
}
