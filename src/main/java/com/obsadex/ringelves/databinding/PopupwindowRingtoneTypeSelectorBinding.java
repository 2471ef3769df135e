/*
 * Typed handle for the inflated popupwindow_ringtone_type_selector layout, exposing no view
 * fields. The one-argument inflate delegates with a null root and no attaching, and every path
 * ends in bind, which reuses a binding already stored on the view before constructing the Impl.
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
 * Views of layout/popupwindow_ringtone_type_selector that its users reach.
 */
public abstract class PopupwindowRingtoneTypeSelectorBinding extends ViewDataBinding {

    protected PopupwindowRingtoneTypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PopupwindowRingtoneTypeSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupwindowRingtoneTypeSelectorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only contributes layout params here because attachToRoot is forced to false; the
        // real attaching happens on the next line and fails without a root.
        View view = inflater.inflate(R.layout.popupwindow_ringtone_type_selector, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PopupwindowRingtoneTypeSelectorBinding bind(View view) {
        PopupwindowRingtoneTypeSelectorBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PopupwindowRingtoneTypeSelectorBindingImpl(null, view);
    }
}
