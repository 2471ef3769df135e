/*
 * Holds final references to the SMS login screen's views, each stored by the protected constructor
 * after ViewDataBinding receives the binding component, root and observed-field count; no inflate
 * or bind factory is declared, so a subclass supplies the views.
 */
package com.obsadex.ringelves.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import com.allen.library.shape.ShapeTextView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the SMS login screen: phone and code fields, send-code button, login button and agreement line.
 */
public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
    /**
     * A nested binding for the included title bar rather than a view.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final AppCompatEditText etPhone;
    public final AppCompatEditText etCode;
    public final AppCompatTextView tvSendSms;
    public final ShapeTextView loginButton;
    public final AppCompatTextView tvAgreement;

    /**
     * etPhone comes before etCode and both share a type, so swapped arguments compile but bind the
     * wrong fields.
     */
    protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding includeTitleBar, AppCompatEditText etPhone, AppCompatEditText etCode, AppCompatTextView tvSendSms, ShapeTextView loginButton, AppCompatTextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBar = includeTitleBar;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvSendSms = tvSendSms;
        this.loginButton = loginButton;
        this.tvAgreement = tvAgreement;
    }
}
