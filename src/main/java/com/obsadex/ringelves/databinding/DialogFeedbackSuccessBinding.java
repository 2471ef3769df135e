/*
 * Creates the binding for dialog_feedback_success by inflating the layout or wrapping an inflated
 * view. No view fields are exposed. Every path ends in bind, which prefers a binding already
 * attached to the view and only otherwise builds a DialogFeedbackSuccessBindingImpl.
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
 * Views of layout/dialog_feedback_success that its users reach.
 */
public abstract class DialogFeedbackSuccessBinding extends ViewDataBinding {

    protected DialogFeedbackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogFeedbackSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFeedbackSuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching returns the layout's own root. The parent only contributes
        // layout params, and addView attaches when requested.
        View view = inflater.inflate(R.layout.dialog_feedback_success, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogFeedbackSuccessBinding bind(View view) {
        DialogFeedbackSuccessBinding binding = DataBindingUtil.getBinding(view);
        // A view already bound by the Impl constructor comes back through the first branch.
        return binding != null ? binding : new DialogFeedbackSuccessBindingImpl(null, view);
    }
}
