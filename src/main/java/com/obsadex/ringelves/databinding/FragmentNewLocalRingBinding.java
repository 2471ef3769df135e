/*
 * Holds final references to the local rings screen: its header, the empty-state scroll view with
 * image, scan button and ad slot, the ring list, and the play-all text. All seven are handed in
 * once through the protected constructor by a subclass. This class offers no inflate or bind of
 * its own, so instances come only from such a subclass.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;

/**
 * Views of the local rings page: the list, the empty state with its scan button and ad slot, and play-all.
 */
public abstract class FragmentNewLocalRingBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned, so it always points
     * into the same view tree.
     */
    public final ConstraintLayout clHeader;
    public final FrameLayout flEmptyAd;
    public final ImageFilterView ivEmpty;
    public final ShapeLinearLayout llScanLocalRingtone;
    public final NestedScrollView nscEmpty;
    public final RecyclerView rcvLocalRing;
    public final TextView tvPlayAll;

    /**
     * Parameters are stored in the same order they are declared, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected FragmentNewLocalRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clHeader
        , FrameLayout flEmptyAd
        , ImageFilterView ivEmpty
        , ShapeLinearLayout llScanLocalRingtone
        , NestedScrollView nscEmpty
        , RecyclerView rcvLocalRing
        , TextView tvPlayAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.flEmptyAd = flEmptyAd;
        this.ivEmpty = ivEmpty;
        this.llScanLocalRingtone = llScanLocalRingtone;
        this.nscEmpty = nscEmpty;
        this.rcvLocalRing = rcvLocalRing;
        this.tvPlayAll = tvPlayAll;
    }
}
