/*
 * Abstract binding type for common_empty_layout that exposes three views, filled once by the
 * constructor and never reassigned. The inflate overloads create the view tree, and bind either
 * returns the binding already tied to that view or constructs a CommonEmptyLayoutBindingImpl. That
 * Impl locates the three views and passes them up in constructor order.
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

/**
 * Views of layout/common_empty_layout that its users reach.
 */
public abstract class CommonEmptyLayoutBinding extends ViewDataBinding {
    /**
     * A plain View held in a field named inflate. This field is separate from the static inflate
     * methods, since Java keeps fields and methods in different namespaces.
     */
    public final View inflate;
    public final RecyclerView list;
    public final TextView textTop;

    /**
     * Argument order must match the order the Impl passes bindings[1], [2] and [3].
     */
    protected CommonEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View inflate
        , RecyclerView list
        , TextView textTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inflate = inflate;
        this.list = list;
        this.textTop = textTop;
    }

    public static CommonEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonEmptyLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Using false here means the view gets root's layout params without being attached twice.
        View view = inflater.inflate(R.layout.common_empty_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static CommonEmptyLayoutBinding bind(View view) {
        CommonEmptyLayoutBinding binding = DataBindingUtil.getBinding(view);
        // Constructs the Impl with a null component only when no binding is stored on the view
        // yet.
        return binding != null ? binding : new CommonEmptyLayoutBindingImpl(null, view);
    }
}
