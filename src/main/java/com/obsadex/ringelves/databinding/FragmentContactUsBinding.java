/*
 * Holds the contact-us layout's save button and back image as fields and offers inflate and bind
 * entry points that both end in bind. inflate creates the view tree and attaches it only on
 * request; bind then returns the binding already stored on the view, or else constructs a
 * FragmentContactUsBindingImpl.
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
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_contact_us that its users reach.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
    public final com.allen.library.shape.ShapeTextView btnSave;
    public final ImageView ivBack;

    protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView btnSave
        , ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.ivBack = ivBack;
    }

    public static FragmentContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContactUsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with false lets the inflater build layout params from root while the attach
        // is done explicitly below, so a true attachToRoot needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_contact_us, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentContactUsBinding bind(View view) {
        FragmentContactUsBinding binding = DataBindingUtil.getBinding(view);
        // A view that already carries a binding gets it back, so calling bind twice on the same
        // view yields one instance, not two.
        return binding != null ? binding : new FragmentContactUsBindingImpl(null, view);
    }
}
