/*
 * Gives typed access to the inflated popupwindow_edit_ring_bill layout, which exposes no view
 * fields or variables. Both inflate overloads end in bind, which returns the binding already
 * stored on the view or else builds the Impl subclass, so one view is never wrapped twice.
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
 * Views of layout/popupwindow_edit_ring_bill that its users reach.
 */
public abstract class PopupwindowEditRingBillBinding extends ViewDataBinding {

    protected PopupwindowEditRingBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PopupwindowEditRingBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupwindowEditRingBillBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot as false so root only supplies layout params; the view is added by
        // hand next, which needs a non-null root whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.popupwindow_edit_ring_bill, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PopupwindowEditRingBillBinding bind(View view) {
        PopupwindowEditRingBillBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PopupwindowEditRingBillBindingImpl(null, view);
    }
}
