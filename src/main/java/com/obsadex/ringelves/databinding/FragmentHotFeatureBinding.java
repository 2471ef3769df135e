/*
 * Gives typed access to eight views of fragment_hot_feature: an ad FrameLayout, three
 * ConstraintLayouts, a divider, a title image and two RecyclerViews. inflate inflates the layout
 * detached, attaches it by hand if asked, and passes it to bind. bind reuses a binding already on
 * the view or builds FragmentHotFeatureBindingImpl to fill the protected constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_hot_feature that its users reach.
 */
public abstract class FragmentHotFeatureBinding extends ViewDataBinding {
    public final FrameLayout adFl;
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clLeft;
    public final ConstraintLayout clTop;
    public final View divider;
    public final ImageView ivLikeTitle;
    public final RecyclerView likeRecycleView;
    public final RecyclerView secondList;

    protected FragmentHotFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , ConstraintLayout clBottom
        , ConstraintLayout clLeft
        , ConstraintLayout clTop
        , View divider
        , ImageView ivLikeTitle
        , RecyclerView likeRecycleView
        , RecyclerView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.clBottom = clBottom;
        this.clLeft = clLeft;
        this.clTop = clTop;
        this.divider = divider;
        this.ivLikeTitle = ivLikeTitle;
        this.likeRecycleView = likeRecycleView;
        this.secondList = secondList;
    }

    public static FragmentHotFeatureBinding inflate(LayoutInflater inflater) {
        // Leaves the view detached, with no parent.
        return inflate(inflater, null, false);
    }

    public static FragmentHotFeatureBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing true would make the inflater return the parent, so false is fixed and attaching
        // is done below.
        View view = inflater.inflate(R.layout.fragment_hot_feature, root, false);
        // root must be non-null on this branch.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHotFeatureBinding bind(View view) {
        // Returning an existing binding keeps one binding object per view.
        FragmentHotFeatureBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHotFeatureBindingImpl(null, view);
    }
}
