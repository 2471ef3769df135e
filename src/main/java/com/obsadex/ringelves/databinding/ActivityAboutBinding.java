/*
 * Holds the about screen's views as public final fields, set once by the protected constructor
 * from a subclass that looks them up. The title bar is kept as its own nested binding rather than
 * as a view. The base ViewDataBinding receives the binding component, the root view and the count
 * of observed local fields.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.extrainfo.ExtraInfoLayout;

/**
 * Views of the about screen: version, copyright, the agreement/privacy/permission rows and the title bar.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ExtraInfoLayout extraInfoLayout;
    public final ShapeLinearLayout permissionView;
    public final LinearLayout userAgreementView;
    public final LinearLayout privacyView;
    public final IncludeTitleBarBinding titleBar;
    public final TextView copyrightText;
    public final TextView versionText;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExtraInfoLayout extraInfoLayout
        , ShapeLinearLayout permissionView
        , LinearLayout userAgreementView
        , LinearLayout privacyView
        , IncludeTitleBarBinding titleBar
        , TextView copyrightText
        , TextView versionText) {
        // Hands the binding component, root view and observed-field count to ViewDataBinding
        // before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfoLayout = extraInfoLayout;
        this.permissionView = permissionView;
        this.userAgreementView = userAgreementView;
        this.privacyView = privacyView;
        this.titleBar = titleBar;
        this.copyrightText = copyrightText;
        this.versionText = versionText;
    }
}
