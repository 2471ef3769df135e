/*
 * Holds the cover image, label and name views of item_hot_ringtone. Inflation goes through bind,
 * which returns the binding already kept on the view or creates an ItemHotRingtoneBindingImpl that
 * resolves the three views by id.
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
 * Views of layout/item_hot_ringtone that its users reach.
 */
public abstract class ItemHotRingtoneBinding extends ViewDataBinding {
    /**
     * An ImageFilterView from ConstraintLayout, not a plain ImageView.
     */
    public final androidx.constraintlayout.utils.widget.ImageFilterView coverImage;
    public final TextView labelText;
    public final TextView nameText;

    protected ItemHotRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView coverImage
        , TextView labelText
        , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.labelText = labelText;
        this.nameText = nameText;
    }

    public static ItemHotRingtoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHotRingtoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters while the view stays detached; addView below requires
        // root to be non-null.
        View view = inflater.inflate(R.layout.item_hot_ringtone, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemHotRingtoneBinding bind(View view) {
        // Looking up the existing binding first prevents a second binding on the same view.
        ItemHotRingtoneBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemHotRingtoneBindingImpl(null, view);
    }
}
