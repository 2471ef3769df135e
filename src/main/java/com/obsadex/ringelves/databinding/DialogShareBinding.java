/*
 * Abstract binding for dialog_share holding a cancel ShapeButton and three ImageViews as final
 * fields, assigned from constructor arguments in that order. inflate creates the view detached and
 * attaches it to root only when attachToRoot is true and root is non-null. It then passes the view
 * to bind, which returns a binding already stored on the view or creates a DialogShareBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of the share sheet: WeChat session, moments, copy link, cancel. */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final com.allen.library.shape.ShapeButton btCancel;

    @NonNull
    public final android.widget.ImageView ivCopy;

    @NonNull
    public final android.widget.ImageView ivMoment;

    @NonNull
    public final android.widget.ImageView ivWechat;

    protected DialogShareBinding(Object bindingComponent, View root, int localFieldCount, com.allen.library.shape.ShapeButton btCancel, android.widget.ImageView ivCopy, android.widget.ImageView ivMoment, android.widget.ImageView ivWechat) {
        super(bindingComponent, root, localFieldCount);
        this.btCancel = btCancel;
        this.ivCopy = ivCopy;
        this.ivMoment = ivMoment;
        this.ivWechat = ivWechat;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_share, root, false);
        // The null check means inflate(inflater, null, true) returns a detached view instead of
        // calling addView on null.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        // Repeated bind calls on one view return the same binding.
        DialogShareBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogShareBindingImpl(null, view);
    }
}
