/*
 * Gives the customer-service QR dialog's save button and close icon to callers as final fields,
 * which the constructor fills once from views the Impl has mapped. The single inflate builds a new
 * DialogContactUsBindingImpl straight from the inflated view with no parent. The root therefore
 * gets no parent layout params, and no existing binding is looked up first.
 */
package com.obsadex.ringelves.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.allen.library.shape.ShapeTextView;
import android.view.View;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/**
 * Views of the customer-service QR dialog: the save button and the close icon.
 */
public abstract class DialogContactUsBinding extends ViewDataBinding {
    public final ShapeTextView tvSave;
    public final ImageView ivClose;

    protected DialogContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView tvSave, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSave = tvSave;
        this.ivClose = ivClose;
    }

    public static DialogContactUsBinding inflate(LayoutInflater inflater) {
        return new DialogContactUsBindingImpl(null, inflater.inflate(R.layout.dialog_contact_us, null, false));
    }
}
