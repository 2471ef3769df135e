/*
 * Abstract binding type for dialog_agreement_member that exposes three TextViews set once in the
 * constructor. The inflate overloads create the view tree, and bind returns the existing binding
 * on that view or builds a DialogAgreementMemberBindingImpl. The Impl passes the views in the same
 * order as the parameters here.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_agreement_member that its users reach.
 */
public abstract class DialogAgreementMemberBinding extends ViewDataBinding {

    /**
     * Filled from bindings[1] in the Impl, and the other two fields follow from slots 2 and 3.
     */
    public final TextView tvClaim;
    public final TextView tvDonate;
    public final TextView tvDeny;

    /**
     * Swapping these parameters would silently assign the wrong TextView to a field, since all
     * three share one type.
     */
    protected DialogAgreementMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvClaim
        , TextView tvDonate
        , TextView tvDeny) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClaim = tvClaim;
        this.tvDonate = tvDonate;
        this.tvDeny = tvDeny;
    }

    public static DialogAgreementMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAgreementMemberBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so attachment happens only in the explicit addView.
        View view = inflater.inflate(R.layout.dialog_agreement_member, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogAgreementMemberBinding bind(View view) {
        DialogAgreementMemberBinding binding = DataBindingUtil.getBinding(view);
        // A new Impl is built only when getBinding finds none on the view.
        return binding != null ? binding : new DialogAgreementMemberBindingImpl(null, view);
    }
}
