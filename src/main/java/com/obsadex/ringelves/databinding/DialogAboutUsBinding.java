/*
 * Abstract binding type for dialog_about_us that gives callers three views: an ExtraInfoLayout, an
 * ImageView and a TextView. bind looks for a binding already stored on the view and otherwise
 * creates a DialogAboutUsBindingImpl. That Impl finds the three views by id and passes them to the
 * protected constructor, which assigns the final fields once. Both inflate overloads end in bind.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_about_us that its users reach.
 */
public abstract class DialogAboutUsBinding extends ViewDataBinding {
    /**
     * Typed as the library class named in full, so the view at this id must be that class or a
     * subclass.
     */
    public final com.ralterix.android.extrainfo.ExtraInfoLayout extraInfoLayout;
    public final ImageView ivClose;
    public final TextView tvVersion;

    /**
     * Parameter order is fixed by the Impl, which passes bindings[1] to [3] in this same order.
     */
    protected DialogAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralterix.android.extrainfo.ExtraInfoLayout extraInfoLayout
        , ImageView ivClose
        , TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfoLayout = extraInfoLayout;
        this.ivClose = ivClose;
        this.tvVersion = tvVersion;
    }

    public static DialogAboutUsBinding inflate(LayoutInflater inflater) {
        // Null parent and false mean no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogAboutUsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_about_us, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogAboutUsBinding bind(View view) {
        DialogAboutUsBinding binding = DataBindingUtil.getBinding(view);
        // Returns the stored binding when present, so the three fields refer to the same views for
        // every caller.
        return binding != null ? binding : new DialogAboutUsBindingImpl(null, view);
    }
}
