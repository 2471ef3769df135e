/*
 * Gives typed access to the activity_loan_result layout, which exposes no views beyond its root.
 * The inflate overloads inflate detached, optionally attach, and then call bind. bind reuses any
 * binding already stored on the view and only otherwise constructs an
 * ActivityLoanResultBindingImpl.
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
 * Views of layout/activity_loan_result that its users reach.
 */
public abstract class ActivityLoanResultBinding extends ViewDataBinding {

    protected ActivityLoanResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityLoanResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoanResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps inflate returning the new view rather than the parent; the view is attached
        // manually afterwards.
        View view = inflater.inflate(R.layout.activity_loan_result, root, false);
        if (attachToRoot) {
            // A null root combined with attachToRoot true throws NullPointerException here.
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityLoanResultBinding bind(View view) {
        ActivityLoanResultBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityLoanResultBindingImpl(null, view);
    }
}
