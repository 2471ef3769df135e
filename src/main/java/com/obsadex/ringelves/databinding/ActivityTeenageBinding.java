/*
 * Exposes five views of the teenage layout, a ConstraintLayout, an ImageView, two TextViews and a
 * ShapeLinearLayout, as public final fields set once by the constructor. The field named
 * rootLayout is not the root of the view tree; the root is passed separately as _root.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final ShapeLinearLayout shapeLayout;
    public final TextView subtitleText;

    protected ActivityTeenageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView imageView, TextView titleText
        , ShapeLinearLayout shapeLayout, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.shapeLayout = shapeLayout;
        this.subtitleText = subtitleText;
    }
}
