/*
 * Exposes the title bar binding, back image, list, play-all text and title text of
 * activity_hot_bell_list. Inflating always goes through bind, which first looks for a binding
 * already stored on the view. It builds an ActivityHotBellListBindingImpl only if none is found,
 * so repeated calls on one view share one object.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_hot_bell_list that its users reach.
 */
public abstract class ActivityHotBellListBinding extends ViewDataBinding {
    /**
     * Child binding for the included title bar; its views are reached through it, and it is
     * rebound whenever this binding is.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvPlayAll;
    public final TextView tvTitle;

    protected ActivityHotBellListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding includeTitleBar
        , ImageView ivBack
        , RecyclerView recyclerView
        , TextView tvPlayAll
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBar = includeTitleBar;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvPlayAll = tvPlayAll;
        this.tvTitle = tvTitle;
    }

    public static ActivityHotBellListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHotBellListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach; with attachToRoot true the add is done below
        // instead, which needs a non-null root.
        View view = inflater.inflate(R.layout.activity_hot_bell_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHotBellListBinding bind(View view) {
        ActivityHotBellListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHotBellListBindingImpl(null, view);
    }
}
