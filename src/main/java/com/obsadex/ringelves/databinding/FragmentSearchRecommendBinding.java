/*
 * Holds two RecyclerViews, a ShapeConstraintLayout and a TagFlowLayout from layout
 * fragment_search_recommend, and gets them through DataBindingUtil. inflate and bind return
 * whatever binding it produces for the view, cast to this type by generic inference.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.obsadex.ringelves.R;

/** The views of layout fragment_search_recommend that its screen binds. */
public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
    public final RecyclerView rvDiscovered;
    public final RecyclerView rvHotTags;
    public final ShapeConstraintLayout shapeConstraintLayout;
    public final TagFlowLayout tagFlowLayout;

    /**
     * Stores the four views in parameter order; the Impl passes them as rv_discovered,
     * rv_hot_tags, shape_constraint_layout and tag_flow_layout.
     */
    protected FragmentSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDiscovered, RecyclerView rvHotTags, ShapeConstraintLayout shapeConstraintLayout, TagFlowLayout tagFlowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDiscovered = rvDiscovered;
        this.rvHotTags = rvHotTags;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.tagFlowLayout = tagFlowLayout;
    }

    public static FragmentSearchRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot goes straight to DataBindingUtil, which attaches the view itself instead of
     * adding it by hand here.
     */
    public static FragmentSearchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_recommend, root, attachToRoot);
    }

    public static FragmentSearchRecommendBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
