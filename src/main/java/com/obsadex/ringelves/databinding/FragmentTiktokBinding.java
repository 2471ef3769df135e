/*
 * Exposes the ViewPager2 of fragment_tiktok as a final field set by the subclass constructor. The
 * static methods rely on DataBindingUtil, either to inflate the layout resource into a binding or
 * to fetch the binding of an existing view.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obsadex.ringelves.R;

/** The views of layout fragment_tiktok that its screen binds. */
public abstract class FragmentTiktokBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    protected FragmentTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public static FragmentTiktokBinding inflate(LayoutInflater inflater) {
        // Passes neither a parent nor attachment, so the returned root is not placed anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentTiktokBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tiktok, root, attachToRoot);
    }

    public static FragmentTiktokBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
