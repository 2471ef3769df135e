/*
 * Holds the clear_text ImageView, divider View and search_input EditText of layout
 * fragment_search, and the ways to get them. Both inflate and bind hand the work wholly to
 * DataBindingUtil, whose result is cast to this type by generic inference.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageView;

import com.obsadex.ringelves.R;

/** The views of layout fragment_search that its screen binds. */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final ImageView clearText;
    public final View divider;
    public final EditText searchInput;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearText, View divider, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.divider = divider;
        this.searchInput = searchInput;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed straight through, so DataBindingUtil itself attaches the view when
     * asked.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }

    public static FragmentSearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
