/*
 * Abstract binding type for activity_zip_code, with no view fields. Both inflate overloads build
 * the view tree and pass it to bind, which reuses a binding already attached to the view or else
 * creates an ActivityZipCodeBindingImpl.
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
 * Views of layout/activity_zip_code that its users reach.
 */
public abstract class ActivityZipCodeBinding extends ViewDataBinding {

    protected ActivityZipCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityZipCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityZipCodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false, so root only supplies layout params. The view is added
        // by hand below, which needs a non-null root whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_zip_code, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityZipCodeBinding bind(View view) {
        ActivityZipCodeBinding binding = DataBindingUtil.getBinding(view);
        // Binding the same view twice yields one object, because the stored binding is returned
        // first and the null component only matters when a new Impl is built.
        return binding != null ? binding : new ActivityZipCodeBindingImpl(null, view);
    }
}
