/*
 * Exposes four FrameLayouts and a RecyclerView from layout fragment_ring_sheet_popular and the
 * ways to obtain their binding. Both inflate overloads inflate detached and end in bind, which
 * reuses a binding stored on the view or otherwise constructs FragmentRingSheetPopularBindingImpl
 * with a null binding component.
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
 * Views of layout/fragment_ring_sheet_popular that its users reach.
 */
public abstract class FragmentRingSheetPopularBinding extends ViewDataBinding {
    /**
     * These fields are public final and set once in the constructor, so callers read the views
     * directly and can never swap one out.
     */
    public final FrameLayout adFl;
    public final FrameLayout bottomLayout;
    public final FrameLayout middleLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout topLayout;

    protected FragmentRingSheetPopularBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , FrameLayout bottomLayout
        , FrameLayout middleLayout
        , RecyclerView recyclerView
        , FrameLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    public static FragmentRingSheetPopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root is used only for layout parameters during inflation; when attachToRoot is true the view
     * is added afterwards, which needs a non-null root.
     */
    public static FragmentRingSheetPopularBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_ring_sheet_popular, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentRingSheetPopularBinding bind(View view) {
        FragmentRingSheetPopularBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRingSheetPopularBindingImpl(null, view);
    }
}
