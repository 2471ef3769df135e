package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The title bar include. The screens read its views under two sets of names (ivBack/backButton,
 * tvTitle/titleText, vStatusBar/statusBarView); each pair is one view.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
    public final View vStatusBar;
    public final View statusBarView;
    public final LinearLayout titleBar;
    public final ImageView ivBack;
    public final ImageView backButton;
    public final TextView tvTitle;
    public final TextView titleText;
    public final com.allen.library.shape.ShapeTextView tvRight;
    public final ImageView ivRight;
    /** The same views under the short names some screens read: b back, c right icon, f right text, g title, h status bar. */
    public final ImageView b;
    public final ImageView c;
    public final TextView f;
    public final TextView g;
    public final View h;

    protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View vStatusBar, LinearLayout titleBar, ImageView ivBack, TextView tvTitle, com.allen.library.shape.ShapeTextView tvRight, ImageView ivRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.statusBarView = vStatusBar;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.backButton = ivBack;
        this.tvTitle = tvTitle;
        this.titleText = tvTitle;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
        this.b = ivBack;
        this.c = ivRight;
        this.f = tvRight;
        this.g = tvTitle;
        this.h = vStatusBar;
    }
}
