/*
 * Binds the search screen's layout: the static inflate and bind methods return the subclass that
 * DataBindingUtil selects for R.layout.activity_search, and the protected constructor stores the
 * search field, fragment container, buttons, title row and status bar view passed in by that
 * subclass.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.allen.library.shape.ShapeLinearLayout;

import com.obsadex.ringelves.R;

/** The views of layout activity_search that its screen binds. */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final EditText editSearch;
    public final FrameLayout fragmentContainer;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RelativeLayout rlTitle;
    public final ShapeLinearLayout searchLayout;
    public final TextView tvSearch;
    public final View vStatusBar;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editSearch, FrameLayout fragmentContainer, ImageView ivBack, ImageView ivClear, RelativeLayout rlTitle, ShapeLinearLayout searchLayout, TextView tvSearch, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rlTitle = rlTitle;
        this.searchLayout = searchLayout;
        this.tvSearch = tvSearch;
        this.vStatusBar = vStatusBar;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container and the returned root is not added to one.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
    }

    /**
     * DataBindingUtil.bind returns the binding already attached to this view if there is one,
     * otherwise it creates one; it expects a root view from the activity_search layout.
     */
    public static ActivitySearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
