/*
 * Abstract binding for dialog_modify_birthday that holds cancel and confirm TextViews and a
 * DateWheelLayout as final fields, assigned once in the constructor in the order the subclass
 * passes them. inflate builds the view detached, adds it to root only when attachToRoot is true,
 * and routes it through bind. bind reuses a binding already attached to the view or creates a
 * DialogModifyBirthdayBindingImpl.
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
 * Views of layout/dialog_modify_birthday that its users reach.
 */
public abstract class DialogModifyBirthdayBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout wheelLayout;

    protected DialogModifyBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvConfirm
        , com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout wheelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelLayout = wheelLayout;
    }

    public static DialogModifyBirthdayBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root view is standalone.
        return inflate(inflater, null, false);
    }

    public static DialogModifyBirthdayBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_modify_birthday, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogModifyBirthdayBinding bind(View view) {
        // A non-null result means the view was bound before, and that existing binding with its
        // fields is returned as is.
        DialogModifyBirthdayBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogModifyBirthdayBindingImpl(null, view);
    }
}
