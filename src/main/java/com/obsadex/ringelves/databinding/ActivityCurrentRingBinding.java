/*
 * Holds the current rings screen's views as final fields set by the protected constructor. Each of
 * the four kinds (ring, call, charge and lock) has an ImageFilterView status icon, a name TextView
 * and a change TextView. The screen's code can therefore update one kind through the three fields
 * that share its word. llLock and flAd are the only layout containers held, and the title bar
 * comes as a nested binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the current rings screen: for ring, call, charge and lock sounds a status icon, a name and a change button.
 */
public abstract class ActivityCurrentRingBinding extends ViewDataBinding {
    public final FrameLayout flAd;
    public final ImageFilterView ivRingStatus;
    public final ImageFilterView ivLockStatus;
    public final ImageFilterView ivChargeStatus;
    public final ImageFilterView ivCallStatus;
    public final LinearLayoutCompat llLock;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvRingChange;
    public final TextView tvRingName;
    public final TextView tvLockChange;
    public final TextView tvLockName;
    public final TextView tvChargeChange;
    public final TextView tvChargeName;
    public final TextView tvCallChange;
    public final TextView tvCallName;

    protected ActivityCurrentRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , ImageFilterView ivRingStatus
        , ImageFilterView ivLockStatus
        , ImageFilterView ivChargeStatus
        , ImageFilterView ivCallStatus
        , LinearLayoutCompat llLock
        , IncludeTitleBarBinding titleBar
        , TextView tvRingChange
        , TextView tvRingName
        , TextView tvLockChange
        , TextView tvLockName
        , TextView tvChargeChange
        , TextView tvChargeName
        , TextView tvCallChange
        , TextView tvCallName) {
        // Arguments of the same type sit next to each other: four icons in the order ring, lock,
        // charge, call, then eight text views as change-name pairs in that same order. A subclass
        // must pass them exactly in parameter order, or views land in the wrong field with no
        // compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ivRingStatus = ivRingStatus;
        this.ivLockStatus = ivLockStatus;
        this.ivChargeStatus = ivChargeStatus;
        this.ivCallStatus = ivCallStatus;
        this.llLock = llLock;
        this.titleBar = titleBar;
        this.tvRingChange = tvRingChange;
        this.tvRingName = tvRingName;
        this.tvLockChange = tvLockChange;
        this.tvLockName = tvLockName;
        this.tvChargeChange = tvChargeChange;
        this.tvChargeName = tvChargeName;
        this.tvCallChange = tvCallChange;
        this.tvCallName = tvCallName;
    }
}
