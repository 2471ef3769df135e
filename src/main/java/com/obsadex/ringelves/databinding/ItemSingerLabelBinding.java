/*
 * Binding base for item_singer_label that exposes its TextView labelText as a final field filled
 * by the constructor. inflate creates the view detached, attaches it to root on request and calls
 * bind. bind returns any binding already tagged on the view or builds an
 * ItemSingerLabelBindingImpl that supplies labelText.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_singer_label that its users reach.
 */
public abstract class ItemSingerLabelBinding extends ViewDataBinding {
    /**
     * Null if the layout has no view with id label_text, since mapBindings then leaves that array
     * slot empty.
     */
    public final TextView labelText;

    protected ItemSingerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public static ItemSingerLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSingerLabelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_singer_label, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSingerLabelBinding bind(View view) {
        ItemSingerLabelBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSingerLabelBindingImpl(null, view);
    }
}
