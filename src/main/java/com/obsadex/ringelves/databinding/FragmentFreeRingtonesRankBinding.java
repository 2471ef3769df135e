/*
 * Holds final references to the fourteen id-tagged views of fragment_free_ringtones_rank and
 * offers static ways to obtain them. Both inflate overloads funnel into bind. bind returns the
 * binding already attached to a view if there is one, and otherwise builds a
 * FragmentFreeRingtonesRankBindingImpl with no binding component. The fields are set once in the
 * constructor and never reassigned.
 */
package com.obsadex.ringelves.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_free_ringtones_rank that its users reach.
 */
public abstract class FragmentFreeRingtonesRankBinding extends ViewDataBinding {
    public final FrameLayout flAd;
    public final View ll1;
    public final View ll2;
    public final View ll3;
    public final View ll4;
    public final View ll5;
    public final View ll6;
    public final View titleBar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;

    /**
     * The views arrive already cast by the subclass, in the same order as its id table;
     * _localFieldCount is the number of observed fields, which that subclass passes as 0.
     */
    protected FragmentFreeRingtonesRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , View ll1
        , View ll2
        , View ll3
        , View ll4
        , View ll5
        , View ll6
        , View titleBar
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tv6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    public static FragmentFreeRingtonesRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFreeRingtonesRankBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached so that view is the layout's own root rather than the parent, while
        // root can still supply layout params; attachToRoot true needs a non-null root for the
        // addView below.
        View view = inflater.inflate(R.layout.fragment_free_ringtones_rank, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeRingtonesRankBinding bind(View view) {
        FragmentFreeRingtonesRankBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeRingtonesRankBindingImpl(null, view);
    }
}
