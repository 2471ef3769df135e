/*
 * Holds the row's ImageView and TextView as final fields, set once from the constructor arguments
 * in the order iconImage, titleText, so subclasses must pass them in that order.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * One agreement row: an icon and its description.
 */
public abstract class ItemAgreementBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;

    protected ItemAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
