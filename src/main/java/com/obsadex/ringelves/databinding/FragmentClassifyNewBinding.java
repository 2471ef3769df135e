/*
 * Exposes three views of layout fragment_classify_new: a RecyclerView, a SmartRefreshLayout and a
 * TextView title. inflate inflates detached, adds the view to root when attachToRoot is set, and
 * then calls bind. bind returns the binding already stored on the view, or otherwise constructs a
 * FragmentClassifyNewBindingImpl for it.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_classify_new that its users reach.
 */
public abstract class FragmentClassifyNewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvTitle;

    protected FragmentClassifyNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    public static FragmentClassifyNewBinding inflate(LayoutInflater inflater) {
        // Without a parent, the view is returned detached.
        return inflate(inflater, null, false);
    }

    public static FragmentClassifyNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_classify_new, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentClassifyNewBinding bind(View view) {
        // DataBindingUtil.getBinding returns null for a view that has no binding yet, which
        // selects the new-instance branch.
        FragmentClassifyNewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentClassifyNewBindingImpl(null, view);
    }
}
