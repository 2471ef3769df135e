/*
 * Holds typed references to two text views of one layout, descriptionText and titleText; a
 * subclass finds them by id and passes them to the constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionGuideNewBinding extends ViewDataBinding {

    // Ordinals follow the order of the views in the layout.
    public final TextView descriptionText;

    public final TextView titleText;

    protected ActivityPermissionGuideNewBinding(Object obj, View view, int localFieldCount, TextView descriptionText, TextView titleText) {
        super(obj, view, localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
