/*
 * Gives typed access to activity_locality_bill, whose only exposed member is titleBar, the nested
 * binding of an included title bar layout. inflate inflates the layout detached, optionally
 * attaches it, and passes it to bind. bind returns the existing binding on the view or builds an
 * ActivityLocalityBillBindingImpl, which creates the titleBar binding as part of mapping the tree.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_locality_bill that its users reach.
 */
public abstract class ActivityLocalityBillBinding extends ViewDataBinding {
    /**
     * A separate binding object, not a view; the parent binding drives its rebinds.
     */
    public final IncludeTitleBarBinding titleBar;

    protected ActivityLocalityBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    public static ActivityLocalityBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLocalityBillBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes inflate return this layout's root rather than the parent, so bind gets the
        // right view.
        View view = inflater.inflate(R.layout.activity_locality_bill, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityLocalityBillBinding bind(View view) {
        ActivityLocalityBillBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityLocalityBillBindingImpl(null, view);
    }
}
