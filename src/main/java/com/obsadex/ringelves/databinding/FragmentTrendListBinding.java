/*
 * Holds the one child view of fragment_trend_list that callers use, its RecyclerView, plus
 * factories. inflate builds the tree and delegates to bind. bind reuses a binding already on the
 * view or creates FragmentTrendListBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_trend_list that its users reach.
 */
public abstract class FragmentTrendListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentTrendListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentTrendListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrendListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed but inflation never attaches, so the view only takes root's layout
        // parameters. Attaching, when asked for, happens through addView, which needs a non-null
        // root.
        View view = inflater.inflate(R.layout.fragment_trend_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTrendListBinding bind(View view) {
        FragmentTrendListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentTrendListBindingImpl(null, view);
    }
}
