/*
 * Wraps the inflated popupwindow_edit_ring_sheet layout, which has no named views or variables to
 * expose. inflate always goes through bind, and bind first asks DataBindingUtil for a binding
 * already attached to the view, so building a second Impl for the same root is avoided.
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
 * Views of layout/popupwindow_edit_ring_sheet that its users reach.
 */
public abstract class PopupwindowEditRingSheetBinding extends ViewDataBinding {

    protected PopupwindowEditRingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PopupwindowEditRingSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupwindowEditRingSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the layout params still come from root; the manual addView
        // that follows needs root to be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.popupwindow_edit_ring_sheet, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PopupwindowEditRingSheetBinding bind(View view) {
        PopupwindowEditRingSheetBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PopupwindowEditRingSheetBindingImpl(null, view);
    }
}
