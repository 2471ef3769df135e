/*
 * Gives typed, final handles to the eight id-carrying views of layout fragment_my_tool. inflate
 * builds the tree and passes it to bind. bind reuses the binding stored on that root or creates a
 * FragmentMyToolBindingImpl, which looks up each view and passes it, in order, to the protected
 * constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_my_tool that its users reach.
 */
public abstract class FragmentMyToolBinding extends ViewDataBinding {
    /**
     * Fields are filled positionally from the Impl's slots 1 to 8 in declaration order;
     * constraintFirstLayout takes slot 1 and titleText takes slot 8.
     */
    public final FrameLayout constraintFirstLayout;
    public final FrameLayout constraintFourthLayout;
    public final FrameLayout constraintSecondLayout;
    public final FrameLayout constraintThirdLayout;
    public final FrameLayout flAd;
    public final LinearLayout linearSecondLayout;
    public final LinearLayout linearTopLayout;
    public final TextView titleText;

    /**
     * _localFieldCount is forwarded unchanged; the Impl passes 0 since nothing here is observed.
     */
    protected FragmentMyToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout constraintFirstLayout
        , FrameLayout constraintFourthLayout
        , FrameLayout constraintSecondLayout
        , FrameLayout constraintThirdLayout
        , FrameLayout flAd
        , LinearLayout linearSecondLayout
        , LinearLayout linearTopLayout
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintFirstLayout = constraintFirstLayout;
        this.constraintFourthLayout = constraintFourthLayout;
        this.constraintSecondLayout = constraintSecondLayout;
        this.constraintThirdLayout = constraintThirdLayout;
        this.flAd = flAd;
        this.linearSecondLayout = linearSecondLayout;
        this.linearTopLayout = linearTopLayout;
        this.titleText = titleText;
    }

    public static FragmentMyToolBinding inflate(LayoutInflater inflater) {
        // Neither parent layout params nor attachment apply; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    public static FragmentMyToolBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is given so the root gets layout params from it, but attachment is deferred
        // to the explicit addView. A true attachToRoot therefore requires a non-null root.
        View view = inflater.inflate(R.layout.fragment_my_tool, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentMyToolBinding bind(View view) {
        // Returns the binding already tied to this root when there is one, so repeated binds of
        // one view share a single object.
        FragmentMyToolBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentMyToolBindingImpl(null, view);
    }
}
