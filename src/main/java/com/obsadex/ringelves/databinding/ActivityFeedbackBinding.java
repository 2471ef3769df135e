/*
 * Keeps the feedback screen's views as public final fields, set once in the protected constructor.
 * They cover two AppCompatEditText inputs for contact and content, the submit ShapeTextView and a
 * count TextView. The title area is built from its own ConstraintLayout, back ImageView, title
 * text and status bar View, not from a nested title bar binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/** Binding base for the feedback screen (activity_feedback); fields in the order ActivityFeedbackBindingImpl passes them. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    public final ShapeTextView btnSubmit;
    public final ConstraintLayout clTitle;
    public final AppCompatEditText etContact;
    public final AppCompatEditText etContent;
    public final ImageView ivBack;
    public final TextView tvCount;
    public final TextView tvTitle;
    public final View vStatusBar;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView btnSubmit, ConstraintLayout clTitle, AppCompatEditText etContact,
            AppCompatEditText etContent, ImageView ivBack, TextView tvCount, TextView tvTitle, View vStatusBar) {
        // The two edit texts are adjacent arguments of the same type, with contact before content;
        // passing them the other way round would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.clTitle = clTitle;
        this.etContact = etContact;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
    }
}
