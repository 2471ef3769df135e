/*
 * Holds the teenage password screen's views in final fields, filled once by a subclass
 * constructor. The four digit boxes come as pairs with matching numbers: ivPwdN is the
 * ShapeLinearLayout box and mustInputNTv the ShapeTextView inside it. This lets code walk digits
 * one to four by index in name order.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of the teenage password screen: four digit boxes over one hidden input field.
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    /**
     * Here titleBar is a plain ConstraintLayout, not a nested binding, so it gives no typed access
     * to the views inside it.
     */
    public final ConstraintLayout titleBar;
    public final ImageView mustBackAny;
    public final TextView mustDescTv;
    public final ShapeLinearLayout ivPwd1;
    public final ShapeTextView mustInput1Tv;
    public final ShapeLinearLayout ivPwd2;
    public final ShapeTextView mustInput2Tv;
    public final ShapeLinearLayout ivPwd3;
    public final ShapeTextView mustInput3Tv;
    public final ShapeLinearLayout ivPwd4;
    public final ShapeTextView mustInput4Tv;
    public final EditText mustInputEt;
    public final TextView tvAddTeenageTitle;
    public final LinearLayout llForget;
    public final TextView tvContactUs;

    /**
     * Parameters run box, text, box, text for digits one to four. Because the pairs share types,
     * swapping two arguments compiles but crosses the boxes.
     */
    protected ActivityTeenagePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout titleBar, ImageView mustBackAny, TextView mustDescTv
        , ShapeLinearLayout ivPwd1, ShapeTextView mustInput1Tv, ShapeLinearLayout ivPwd2, ShapeTextView mustInput2Tv
        , ShapeLinearLayout ivPwd3, ShapeTextView mustInput3Tv, ShapeLinearLayout ivPwd4, ShapeTextView mustInput4Tv
        , EditText mustInputEt, TextView tvAddTeenageTitle, LinearLayout llForget, TextView tvContactUs) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.mustDescTv = mustDescTv;
        this.ivPwd1 = ivPwd1;
        this.mustInput1Tv = mustInput1Tv;
        this.ivPwd2 = ivPwd2;
        this.mustInput2Tv = mustInput2Tv;
        this.ivPwd3 = ivPwd3;
        this.mustInput3Tv = mustInput3Tv;
        this.ivPwd4 = ivPwd4;
        this.mustInput4Tv = mustInput4Tv;
        this.mustInputEt = mustInputEt;
        this.tvAddTeenageTitle = tvAddTeenageTitle;
        this.llForget = llForget;
        this.tvContactUs = tvContactUs;
    }
}
