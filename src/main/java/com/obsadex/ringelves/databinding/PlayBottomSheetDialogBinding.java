/*
 * Inflates play_bottom_sheet_dialog or returns its binding; the layout exposes no views by id.
 * Both inflate overloads go through bind, which returns the binding already on the view or a new
 * PlayBottomSheetDialogBindingImpl.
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
 * Views of layout/play_bottom_sheet_dialog that its users reach.
 */
public abstract class PlayBottomSheetDialogBinding extends ViewDataBinding {

    protected PlayBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlayBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses root only for layout params, then adds the view by hand; attachToRoot true requires a
     * non-null root.
     */
    public static PlayBottomSheetDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.play_bottom_sheet_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * getBinding finds a binding that setRootTag stored on this view earlier.
     */
    public static PlayBottomSheetDialogBinding bind(View view) {
        PlayBottomSheetDialogBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PlayBottomSheetDialogBindingImpl(null, view);
    }
}
