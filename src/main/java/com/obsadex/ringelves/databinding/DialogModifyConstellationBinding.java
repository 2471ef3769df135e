/*
 * Abstract binding for dialog_modify_constellation holding cancel and confirm TextViews and an
 * OptionWheelLayout as final fields, set once by the constructor from arguments in that order.
 * inflate creates the view without attaching, adds it to root only when attachToRoot is true, then
 * calls bind. bind returns a binding already stored on the view or constructs a
 * DialogModifyConstellationBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_modify_constellation that its users reach.
 */
public abstract class DialogModifyConstellationBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout wheelLayout;

    protected DialogModifyConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvConfirm
        , com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout wheelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelLayout = wheelLayout;
    }

    public static DialogModifyConstellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogModifyConstellationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false and adding afterwards lets the same view go to bind whether or not
        // it is attached.
        View view = inflater.inflate(R.layout.dialog_modify_constellation, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogModifyConstellationBinding bind(View view) {
        DialogModifyConstellationBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogModifyConstellationBindingImpl(null, view);
    }
}
