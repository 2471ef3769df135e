/*
 * Gives typed access to the activity_loan_new layout, exposing ivBack and tvTitle as final fields
 * that the constructor fills once. inflate inflates the layout detached, optionally adds it to
 * root, and passes it to bind, which returns the binding already held by the view or else creates
 * an ActivityLoanNewBindingImpl that looks both views up.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/activity_loan_new that its users reach.
 */
public abstract class ActivityLoanNewBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;

    protected ActivityLoanNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    public static ActivityLoanNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoanNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With false, inflate returns the layout's own root view instead of the parent, which is
        // what bind must receive.
        View view = inflater.inflate(R.layout.activity_loan_new, root, false);
        if (attachToRoot) {
            // root must not be null when attachToRoot is true, or this throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityLoanNewBinding bind(View view) {
        ActivityLoanNewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityLoanNewBindingImpl(null, view);
    }
}
