/*
 * Holds the login layout's title bar binding and three TextViews, each assigned once by the
 * constructor. The class is abstract and declares no inflate or bind helpers, so instances come
 * only from a subclass such as ActivityLoginBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the login screen: WeChat and SMS login buttons and the agreement line (the inline SMS form of some themes is looked up by id).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding titleBar;
    public final TextView btWxLogin;
    public final TextView btSmsLogin;
    public final TextView tvAgreement;

    /**
     * Arguments are stored unchecked, so a null passed here stays null in the field.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding titleBar, TextView btWxLogin, TextView btSmsLogin, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.btWxLogin = btWxLogin;
        this.btSmsLogin = btSmsLogin;
        this.tvAgreement = tvAgreement;
    }
}
