/*
 * Inflates layout/fragment_find and exposes twelve of its views as final fields: four
 * RecyclerViews, five FrameLayouts and three plain Views. Both inflate overloads end in bind. bind
 * reuses a binding already attached to the view and otherwise constructs FragmentFindBindingImpl,
 * so the fields are always filled from one lookup over the view tree.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_find that its users reach.
 */
public abstract class FragmentFindBinding extends ViewDataBinding {
    /**
     * dividerView, footerTextView and subtitleTextView are typed as View, so the caller must cast
     * before using any text or other subclass methods.
     */
    public final View dividerView;
    /**
     * firstLinearLayout, secondLinearLayout and shapeLinearLayout are FrameLayout fields whatever
     * their names say, and FragmentFindBindingImpl casts their slots to FrameLayout.
     */
    public final FrameLayout firstLinearLayout;
    public final RecyclerView firstRecyclerView;
    public final FrameLayout flAd;
    public final FrameLayout flAdTop;
    public final View footerTextView;
    public final RecyclerView fourthRecyclerView;
    public final FrameLayout secondLinearLayout;
    public final RecyclerView secondRecyclerView;
    public final FrameLayout shapeLinearLayout;
    public final View subtitleTextView;
    public final RecyclerView thirdRecyclerView;

    /**
     * Parameters come in alphabetical id order and must stay in step with the casts in
     * FragmentFindBindingImpl. Several share a type, so a reorder would still compile but hand the
     * wrong views to the fields.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , FrameLayout firstLinearLayout
        , RecyclerView firstRecyclerView
        , FrameLayout flAd
        , FrameLayout flAdTop
        , View footerTextView
        , RecyclerView fourthRecyclerView
        , FrameLayout secondLinearLayout
        , RecyclerView secondRecyclerView
        , FrameLayout shapeLinearLayout
        , View subtitleTextView
        , RecyclerView thirdRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.firstLinearLayout = firstLinearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.flAd = flAd;
        this.flAdTop = flAdTop;
        this.footerTextView = footerTextView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.subtitleTextView = subtitleTextView;
        this.thirdRecyclerView = thirdRecyclerView;
    }

    public static FragmentFindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFindBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_find, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFindBinding bind(View view) {
        FragmentFindBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFindBindingImpl(null, view);
    }
}
