/*
 * Exposes nine views of fragment_ft_theme as final fields: a FrameLayout, five ConstraintLayouts,
 * a LinearLayout, a RecyclerView and a plain View. The inflate overloads inflate the layout
 * detached, attach it to root only when attachToRoot is true, and pass the view to bind. bind
 * first returns any binding already stored on that view, so repeated calls share one instance.
 * Otherwise it creates FragmentFtThemeBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_ft_theme that its users reach.
 */
public abstract class FragmentFtThemeBinding extends ViewDataBinding {
    public final FrameLayout afView;
    public final ConstraintLayout clCyy;
    public final ConstraintLayout clDy;
    public final ConstraintLayout clGf;
    public final ConstraintLayout clGx;
    public final ConstraintLayout clTsy;
    public final LinearLayout llSearch;
    public final RecyclerView rvRankType;
    public final View statusBarView;

    /**
     * Each parameter is stored as-is in the matching final field; the base class gets the binding
     * component, the root and the observed-field count.
     */
    protected FragmentFtThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout afView
        , ConstraintLayout clCyy
        , ConstraintLayout clDy
        , ConstraintLayout clGf
        , ConstraintLayout clGx
        , ConstraintLayout clTsy
        , LinearLayout llSearch
        , RecyclerView rvRankType
        , View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afView = afView;
        this.clCyy = clCyy;
        this.clDy = clDy;
        this.clGf = clGf;
        this.clGx = clGx;
        this.clTsy = clTsy;
        this.llSearch = llSearch;
        this.rvRankType = rvRankType;
        this.statusBarView = statusBarView;
    }

    public static FragmentFtThemeBinding inflate(LayoutInflater inflater) {
        // A null parent means no attaching and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentFtThemeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_ft_theme, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFtThemeBinding bind(View view) {
        FragmentFtThemeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFtThemeBindingImpl(null, view);
    }
}
