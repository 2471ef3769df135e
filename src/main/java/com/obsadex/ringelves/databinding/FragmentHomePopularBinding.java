/*
 * Gives typed access to two FrameLayouts, one of them adFl, and the popular_list RecyclerView of
 * fragment_home_popular. Inflating and binding both return a binding tied to the root view. That
 * binding is made by FragmentHomePopularBindingImpl unless the view already carries one.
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
 * Views of layout/fragment_home_popular that its users reach.
 */
public abstract class FragmentHomePopularBinding extends ViewDataBinding {
    public final FrameLayout adFl;
    public final RecyclerView popularList;
    public final FrameLayout shapeLayout;

    protected FragmentHomePopularBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , RecyclerView popularList
        , FrameLayout shapeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.popularList = popularList;
        this.shapeLayout = shapeLayout;
    }

    /**
     * Inflates detached, with no parent for layout params.
     */
    public static FragmentHomePopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomePopularBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the return value the inflated view, which bind needs even when
        // attaching.
        View view = inflater.inflate(R.layout.fragment_home_popular, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomePopularBinding bind(View view) {
        // Returns null when the view has no binding yet, which selects construction on the right.
        FragmentHomePopularBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentHomePopularBindingImpl(null, view);
    }
}
