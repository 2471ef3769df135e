/*
 * Holds the seven id'd views of the lucky-wheel layout and provides inflate and bind. Both inflate
 * overloads inflate without attaching, add the view to root only when asked, and pass it to bind.
 * bind reuses an existing binding or creates a FragmentLuckyWheelBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_lucky_wheel that its users reach.
 */
public abstract class FragmentLuckyWheelBinding extends ViewDataBinding {
    public final FrameLayout adFl;
    public final ImageView ivWheel;
    public final LinearLayout llWheelType;
    public final View statusBarView;
    public final TextView tvStartWheel;
    public final TextView tvWheelType;
    public final ImageView btnWheelPoint;

    /**
     * btnWheelPoint is the last parameter even though the body assigns it first. Assignment order
     * does not matter, but parameter order must match the slot order in
     * FragmentLuckyWheelBindingImpl, where this view takes slot 7.
     */
    protected FragmentLuckyWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , ImageView ivWheel
        , LinearLayout llWheelType
        , View statusBarView
        , TextView tvStartWheel
        , TextView tvWheelType
        , ImageView btnWheelPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWheelPoint = btnWheelPoint;
        this.adFl = adFl;
        this.ivWheel = ivWheel;
        this.llWheelType = llWheelType;
        this.statusBarView = statusBarView;
        this.tvStartWheel = tvStartWheel;
        this.tvWheelType = tvWheelType;
    }

    public static FragmentLuckyWheelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, root must not be null, since addView is called on it.
     */
    public static FragmentLuckyWheelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_lucky_wheel, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentLuckyWheelBinding bind(View view) {
        FragmentLuckyWheelBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentLuckyWheelBindingImpl(null, view);
    }
}
