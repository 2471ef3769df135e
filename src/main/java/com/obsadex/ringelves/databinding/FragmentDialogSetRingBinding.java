/*
 * Exposes the set-ring dialog's buttons, check boxes, image and option rows as final fields.
 * FragmentDialogSetRingBindingImpl fills these fields from the views it finds by id. bind returns
 * any binding already on the root view, otherwise it builds that Impl, and both inflate overloads
 * go through bind.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of the set-ring dialog: four option rows (row, check box), the ad image, confirm and close. */
public abstract class FragmentDialogSetRingBinding extends ViewDataBinding {
    /**
     * The text button for closing the dialog.
     */
    @NonNull
    public final android.widget.TextView btnClose;

    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Each cb*Option check box pairs with the rl*Option row of the same name, for example
     * cbThirdOption with rlThirdOption.
     */
    @NonNull
    public final android.widget.CheckBox cbFirstOption;

    @NonNull
    public final android.widget.CheckBox cbFourthOption;

    @NonNull
    public final android.widget.CheckBox cbNotification;

    @NonNull
    public final android.widget.CheckBox cbThirdOption;

    /**
     * The image view for the ad.
     */
    @NonNull
    public final android.widget.ImageView ivAd;

    /**
     * Row containers for the options. Each holds the check box of the same suffix.
     */
    @NonNull
    public final android.widget.RelativeLayout rlFirstOption;

    @NonNull
    public final android.widget.RelativeLayout rlFourthOption;

    @NonNull
    public final android.widget.RelativeLayout rlNotification;

    @NonNull
    public final android.widget.RelativeLayout rlThirdOption;

    /**
     * Parameters are ordered alphabetically by field name, the same order as slots 1 to 11 in the
     * Impl. A new view must be added at the matching spot in both places.
     */
    protected FragmentDialogSetRingBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnClose, android.widget.TextView btnConfirm, android.widget.CheckBox cbFirstOption, android.widget.CheckBox cbFourthOption, android.widget.CheckBox cbNotification, android.widget.CheckBox cbThirdOption, android.widget.ImageView ivAd, android.widget.RelativeLayout rlFirstOption, android.widget.RelativeLayout rlFourthOption, android.widget.RelativeLayout rlNotification, android.widget.RelativeLayout rlThirdOption) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.cbFirstOption = cbFirstOption;
        this.cbFourthOption = cbFourthOption;
        this.cbNotification = cbNotification;
        this.cbThirdOption = cbThirdOption;
        this.ivAd = ivAd;
        this.rlFirstOption = rlFirstOption;
        this.rlFourthOption = rlFourthOption;
        this.rlNotification = rlNotification;
        this.rlThirdOption = rlThirdOption;
    }

    @NonNull
    public static FragmentDialogSetRingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentDialogSetRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so that root only provides layout params.
        View view = inflater.inflate(R.layout.fragment_dialog_set_ring, root, false);
        // The root null check means a missing root leaves the view unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogSetRingBinding bind(@NonNull View view) {
        // A view that was bound already returns its stored binding. Otherwise a new Impl with a
        // null binding component is created.
        FragmentDialogSetRingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogSetRingBindingImpl(null, view);
    }
}
