/*
 * Exposes five container views of fragment_settings as final fields filled in by
 * FragmentSettingsBindingImpl: an ad FrameLayout and four LinearLayout rows. inflate() inflates
 * the layout and then goes through bind(). bind() reuses a binding already stored on the view or
 * builds a new Impl, so one view never gets two bindings.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_settings that its users reach.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final FrameLayout adFl;
    public final LinearLayout llAboutUs;
    public final LinearLayout llCustomerService;
    public final LinearLayout llFeedback;
    public final LinearLayout llTeenager;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , LinearLayout llAboutUs
        , LinearLayout llCustomerService
        , LinearLayout llFeedback
        , LinearLayout llTeenager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.llAboutUs = llAboutUs;
        this.llCustomerService = llCustomerService;
        this.llFeedback = llFeedback;
        this.llTeenager = llTeenager;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates detached and adds the view by hand afterwards. When attachToRoot is
        // true, root must be non-null, because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_settings, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingsBinding bind(View view) {
        FragmentSettingsBinding binding = DataBindingUtil.getBinding(view);
        // Falls back to a new Impl, which records itself on the view, so a later bind() of the
        // same view returns that same object.
        return binding != null ? binding : new FragmentSettingsBindingImpl(null, view);
    }
}
