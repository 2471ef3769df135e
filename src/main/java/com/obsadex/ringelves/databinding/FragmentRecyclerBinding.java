/*
 * Exposes the RecyclerView of layout fragment_recycler and the ways to create or find its binding.
 * Both inflate overloads end in bind, which returns a binding already stored on the view or else
 * builds FragmentRecyclerBindingImpl with no binding component.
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
 * Views of layout/fragment_recycler that its users reach.
 */
public abstract class FragmentRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached, so root only supplies layout parameters; when attachToRoot is
     * true it is added by hand, which needs a non-null root.
     */
    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_recycler, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentRecyclerBinding bind(View view) {
        // getBinding finds the binding that the Impl constructor stored through setRootTag, so
        // binding the same view twice returns the same object.
        FragmentRecyclerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRecyclerBindingImpl(null, view);
    }
}
