/*
 * Exposes no view fields, only the inflate and bind entry points for
 * layout/activity_free_today_gas_price. inflate builds the view detached, adds it to root only
 * when asked, and hands it to bind. bind returns the binding already stored on the view, or
 * creates a new one.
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
 * Views of layout/activity_free_today_gas_price that its users reach.
 */
public abstract class ActivityFreeTodayGasPriceBinding extends ViewDataBinding {

    protected ActivityFreeTodayGasPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityFreeTodayGasPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFreeTodayGasPriceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_free_today_gas_price, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityFreeTodayGasPriceBinding bind(View view) {
        ActivityFreeTodayGasPriceBinding binding = DataBindingUtil.getBinding(view);
        // A new implementation is made only when no binding is yet tied to this view, so repeated
        // calls to bind share one object.
        return binding != null ? binding : new ActivityFreeTodayGasPriceBindingImpl(null, view);
    }
}
