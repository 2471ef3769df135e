/*
 * Exposes the RecyclerView, SmartRefreshLayout and TextView of fragment_ft_classify as final
 * fields. inflate goes through bind, which reuses the binding already tagged on the view or
 * creates FragmentFtClassifyBindingImpl with a null binding component.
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
 * Views of layout/fragment_ft_classify that its users reach.
 */
public abstract class FragmentFtClassifyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvPlayAll;

    /**
     * _localFieldCount tells the base class how many observed fields to track, and the subclass
     * passes 0.
     */
    protected FragmentFtClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvPlayAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPlayAll = tvPlayAll;
    }

    public static FragmentFtClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFtClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attach false so that view is the layout root, not root; the manual addView
        // then attaches it only when asked.
        View view = inflater.inflate(R.layout.fragment_ft_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFtClassifyBinding bind(View view) {
        FragmentFtClassifyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFtClassifyBindingImpl(null, view);
    }
}
