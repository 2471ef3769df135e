/*
 * Inflates local_ringtone_empty_layout or returns its binding; no child views are exposed. Both
 * inflate overloads end in bind, which reuses the binding stored on the view if there is one and
 * otherwise builds a LocalRingtoneEmptyLayoutBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/local_ringtone_empty_layout that its users reach.
 */
public abstract class LocalRingtoneEmptyLayoutBinding extends ViewDataBinding {

    protected LocalRingtoneEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LocalRingtoneEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root is passed with attach false so it only supplies layout params; the view is added
     * afterwards, so attachToRoot true needs a non-null root.
     */
    public static LocalRingtoneEmptyLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.local_ringtone_empty_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static LocalRingtoneEmptyLayoutBinding bind(View view) {
        LocalRingtoneEmptyLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new LocalRingtoneEmptyLayoutBindingImpl(null, view);
    }
}
