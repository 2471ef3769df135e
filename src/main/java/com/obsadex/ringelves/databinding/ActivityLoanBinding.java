/*
 * Gives typed access to the activity_loan layout, which exposes nothing beyond its root view. Both
 * inflate overloads end in bind, which returns the binding already stored on the view through
 * DataBindingUtil.getBinding, or else builds an ActivityLoanBindingImpl, so binding the same root
 * twice yields one object.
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
 * Views of layout/activity_loan that its users reach.
 */
public abstract class ActivityLoanBinding extends ViewDataBinding {

    protected ActivityLoanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityLoanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoanBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the new layout view itself rather than the parent,
        // which is the view bind needs; attaching happens separately below.
        View view = inflater.inflate(R.layout.activity_loan, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, otherwise this call throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityLoanBinding bind(View view) {
        ActivityLoanBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityLoanBindingImpl(null, view);
    }
}
