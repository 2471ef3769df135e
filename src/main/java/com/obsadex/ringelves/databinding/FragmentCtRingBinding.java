/*
 * Holds the CT ring layout's ad container, six entry images, search bar and title bar as fields,
 * and creates bindings for that layout. inflate builds the view, optionally adds it to the parent
 * and then calls bind. bind returns an existing binding stored on the view, or else constructs a
 * FragmentCtRingBindingImpl, which maps the nine views by id.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_ct_ring that its users reach.
 */
public abstract class FragmentCtRingBinding extends ViewDataBinding {
    /**
     * The FrameLayout mapped from af_view.
     */
    public final FrameLayout afView;
    public final ImageView ivCyl;
    public final ImageView ivDy;
    public final ImageView ivGf;
    public final ImageView ivGx;
    public final ImageView ivHjlg;
    public final ImageView ivWllx;
    public final LinearLayout llSearch;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    public final View titleBar;

    protected FragmentCtRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout afView
        , ImageView ivCyl
        , ImageView ivDy
        , ImageView ivGf
        , ImageView ivGx
        , ImageView ivHjlg
        , ImageView ivWllx
        , LinearLayout llSearch
        , View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afView = afView;
        this.ivCyl = ivCyl;
        this.ivDy = ivDy;
        this.ivGf = ivGf;
        this.ivGx = ivGx;
        this.ivHjlg = ivHjlg;
        this.ivWllx = ivWllx;
        this.llSearch = llSearch;
        this.titleBar = titleBar;
    }

    public static FragmentCtRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCtRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false and adding below keeps the parent's layout params, but attachToRoot
        // true must come with a non-null root.
        View view = inflater.inflate(R.layout.fragment_ct_ring, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentCtRingBinding bind(View view) {
        FragmentCtRingBinding binding = DataBindingUtil.getBinding(view);
        // Reusing the stored binding keeps one binding per view even when bind is called more than
        // once.
        return binding != null ? binding : new FragmentCtRingBindingImpl(null, view);
    }
}
