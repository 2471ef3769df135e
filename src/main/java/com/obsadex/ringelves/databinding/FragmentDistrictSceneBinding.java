/*
 * Exposes the list and its SmartRefreshLayout wrapper from fragment_district_scene. bind reuses a
 * binding already attached to the view or builds FragmentDistrictSceneBindingImpl. That subclass
 * locates the two views by id, and both inflate overloads go through bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_district_scene that its users reach.
 */
public abstract class FragmentDistrictSceneBinding extends ViewDataBinding {
    /**
     * The list and refresh layout are separate fields, so callers reach each one directly.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected FragmentDistrictSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentDistrictSceneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDistrictSceneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so root gives only layout params. The add below happens only
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_district_scene, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDistrictSceneBinding bind(View view) {
        // Reusing the stored binding keeps one binding per root view when bind is called more than
        // once.
        FragmentDistrictSceneBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDistrictSceneBindingImpl(null, view);
    }
}
