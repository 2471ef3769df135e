/*
 * Exposes eight views of fragment_top_classify as final fields assigned once in the constructor:
 * an ad FrameLayout, four TextView buttons, a RecyclerView, a FrameLayout named shapeLinearLayout
 * and a plain View. Instances come from inflate() or bind(), and inflate() goes through bind().
 * bind() hands back a binding already stored on the view before falling back to a new
 * FragmentTopClassifyBindingImpl, so one view keeps one binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_top_classify that its users reach.
 */
public abstract class FragmentTopClassifyBinding extends ViewDataBinding {
    public final FrameLayout adView;
    public final TextView btnClassCall;
    public final TextView btnClassClock;
    public final TextView btnClassSms;
    public final TextView btnHot;
    public final RecyclerView recyclerView;
    public final FrameLayout shapeLinearLayout;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    public final View view;

    protected FragmentTopClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adView
        , TextView btnClassCall
        , TextView btnClassClock
        , TextView btnClassSms
        , TextView btnHot
        , RecyclerView recyclerView
        , FrameLayout shapeLinearLayout
        , View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnClassCall = btnClassCall;
        this.btnClassClock = btnClassClock;
        this.btnClassSms = btnClassSms;
        this.btnHot = btnHot;
        this.recyclerView = recyclerView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.view = view;
    }

    public static FragmentTopClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches. With attachToRoot true, the view is added to root afterwards,
        // which requires root to be non-null.
        View view = inflater.inflate(R.layout.fragment_top_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTopClassifyBinding bind(View view) {
        FragmentTopClassifyBinding binding = DataBindingUtil.getBinding(view);
        // Calling bind() on the same view twice yields the same object.
        return binding != null ? binding : new FragmentTopClassifyBindingImpl(null, view);
    }
}
