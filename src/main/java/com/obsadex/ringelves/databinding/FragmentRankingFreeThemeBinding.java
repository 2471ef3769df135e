/*
 * Gives typed, final handles to the seven id-carrying views of layout fragment_ranking_free_theme.
 * These are the same kinds of views as the plain ranking layout, plus the linearContent text.
 * inflate builds the tree and hands it to bind. bind returns the binding already stored on that
 * root or creates a FragmentRankingFreeThemeBindingImpl with no binding component, which passes
 * the views to the protected constructor in declaration order.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_ranking_free_theme that its users reach.
 */
public abstract class FragmentRankingFreeThemeBinding extends ViewDataBinding {
    /**
     * Each field is assigned once from the constructor's matching parameter, so the parameter
     * order below is the order a subclass must pass views in.
     */
    public final FrameLayout fragmentContainer;
    public final TextView linearContent;
    public final RecyclerView list;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout shapeLayout;
    public final TextView textTop;

    protected FragmentRankingFreeThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , TextView linearContent
        , RecyclerView list
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , FrameLayout shapeLayout
        , TextView textTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.linearContent = linearContent;
        this.list = list;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shapeLayout = shapeLayout;
        this.textTop = textTop;
    }

    public static FragmentRankingFreeThemeBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentRankingFreeThemeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params while attachment waits for the explicit addView; a
        // true attachToRoot requires a non-null root.
        View view = inflater.inflate(R.layout.fragment_ranking_free_theme, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentRankingFreeThemeBinding bind(View view) {
        // A root already carrying a binding yields that same binding, so repeated bind calls on
        // one view do not build another.
        FragmentRankingFreeThemeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRankingFreeThemeBindingImpl(null, view);
    }
}
