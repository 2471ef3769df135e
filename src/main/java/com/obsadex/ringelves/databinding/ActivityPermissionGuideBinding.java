/*
 * Holds typed references to the two text views of one layout; a subclass finds them by id and
 * passes them to the constructor, which stores each one in its field.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {

    // Ordinals follow the order of the views in the layout.
    public final TextView secondTextView;

    public final TextView firstTextView;

    protected ActivityPermissionGuideBinding(Object obj, View view, int localFieldCount, TextView secondTextView, TextView firstTextView) {
        super(obj, view, localFieldCount);
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
    }
}
