/*
 * Exposes four tool containers, an ad container and the title TextView of fragment_tab_tools as
 * final fields. Callers obtain an instance through inflate() or bind(), and both end in bind().
 * bind() prefers the binding already attached to the view and otherwise constructs a
 * FragmentTabToolsBindingImpl, so each view maps to one binding object.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_tab_tools that its users reach.
 */
public abstract class FragmentTabToolsBinding extends ViewDataBinding {
    public final FrameLayout firstToolLayout;
    public final FrameLayout flAdA;
    public final FrameLayout fourthToolLayout;
    public final FrameLayout secondToolLayout;
    public final FrameLayout thirdToolLayout;
    public final TextView toolsTitle;

    protected FragmentTabToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout firstToolLayout
        , FrameLayout flAdA
        , FrameLayout fourthToolLayout
        , FrameLayout secondToolLayout
        , FrameLayout thirdToolLayout
        , TextView toolsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstToolLayout = firstToolLayout;
        this.flAdA = flAdA;
        this.fourthToolLayout = fourthToolLayout;
        this.secondToolLayout = secondToolLayout;
        this.thirdToolLayout = thirdToolLayout;
        this.toolsTitle = toolsTitle;
    }

    public static FragmentTabToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabToolsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used by the inflater only for layout parameters, and the inflater never attaches
        // the view. When attachToRoot is true, the view is added to root here, so root must not be
        // null in that case.
        View view = inflater.inflate(R.layout.fragment_tab_tools, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentTabToolsBinding bind(View view) {
        FragmentTabToolsBinding binding = DataBindingUtil.getBinding(view);
        // A fresh Impl is built only when no binding is found on the view.
        return binding != null ? binding : new FragmentTabToolsBindingImpl(null, view);
    }
}
