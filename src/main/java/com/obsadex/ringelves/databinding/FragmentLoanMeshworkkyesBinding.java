/*
 * Binding type for the loan_meshworkkyes layout that exposes no views of its own, only the root
 * through ViewDataBinding. Its inflate overloads funnel into bind, which returns the binding
 * already attached to the view or creates a FragmentLoanMeshworkkyesBindingImpl.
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
 * Views of layout/fragment_loan_meshworkkyes that its users reach.
 */
public abstract class FragmentLoanMeshworkkyesBinding extends ViewDataBinding {

    protected FragmentLoanMeshworkkyesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentLoanMeshworkkyesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoanMeshworkkyesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is never attached here; when attachToRoot is true it is added by hand below, so
        // root must not be null in that case.
        View view = inflater.inflate(R.layout.fragment_loan_meshworkkyes, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentLoanMeshworkkyesBinding bind(View view) {
        FragmentLoanMeshworkkyesBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentLoanMeshworkkyesBindingImpl(null, view);
    }
}
