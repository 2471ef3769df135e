/*
 * Holds the permission check screen's views as final fields, filled by a subclass through the
 * protected constructor. The views come in pairs per permission: a FrameLayout row prefixed fl and
 * an ImageView prefixed iv with the same suffix, covering auto start, background popup, float
 * window, lock screen, modify settings and phone permission. Code that handles one permission
 * works through the row and icon sharing its suffix, while ivTop, the title bar binding and the
 * button stand apart.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the permission check screen: a row and a state icon per permission and the open-all button.
 */
public abstract class ActivityCheckPermissionBinding extends ViewDataBinding {
    public final FrameLayout flAutoStart;
    public final FrameLayout flBackgroundPopup;
    public final FrameLayout flFloatWindow;
    public final FrameLayout flLockscreen;
    public final FrameLayout flModifySettings;
    public final FrameLayout flPhonePermission;
    public final ImageView ivAutoStart;
    public final ImageView ivBackgroundPopup;
    public final ImageView ivFloatWindow;
    public final ImageView ivLockscreen;
    public final ImageView ivModifySettings;
    public final ImageView ivPhonePermission;
    public final ImageView ivTop;
    public final IncludeTitleBarWhiteBinding titleBar;
    public final TextView btnOpenAll;

    protected ActivityCheckPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAutoStart
        , FrameLayout flBackgroundPopup
        , FrameLayout flFloatWindow
        , FrameLayout flLockscreen
        , FrameLayout flModifySettings
        , FrameLayout flPhonePermission
        , ImageView ivAutoStart
        , ImageView ivBackgroundPopup
        , ImageView ivFloatWindow
        , ImageView ivLockscreen
        , ImageView ivModifySettings
        , ImageView ivPhonePermission
        , ImageView ivTop
        , IncludeTitleBarWhiteBinding titleBar
        , TextView btnOpenAll) {
        // Argument order must match the field list: all six rows, then the seven icons, then the
        // title bar binding and the button. Swapping two arguments of the same type would still
        // compile but would put a view in the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.flAutoStart = flAutoStart;
        this.flBackgroundPopup = flBackgroundPopup;
        this.flFloatWindow = flFloatWindow;
        this.flLockscreen = flLockscreen;
        this.flModifySettings = flModifySettings;
        this.flPhonePermission = flPhonePermission;
        this.ivAutoStart = ivAutoStart;
        this.ivBackgroundPopup = ivBackgroundPopup;
        this.ivFloatWindow = ivFloatWindow;
        this.ivLockscreen = ivLockscreen;
        this.ivModifySettings = ivModifySettings;
        this.ivPhonePermission = ivPhonePermission;
        this.ivTop = ivTop;
        this.titleBar = titleBar;
        this.btnOpenAll = btnOpenAll;
    }
}
