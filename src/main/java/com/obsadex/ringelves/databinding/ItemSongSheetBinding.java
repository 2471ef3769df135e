/*
 * Factory for item_song_sheet bindings, which expose no child views. The one-argument inflate
 * passes a null root and no attaching. The full inflate inflates detached, attaches on request,
 * and calls bind, which returns an existing binding on the view or makes an
 * ItemSongSheetBindingImpl.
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
 * Views of layout/item_song_sheet that its users reach.
 */
public abstract class ItemSongSheetBinding extends ViewDataBinding {

    protected ItemSongSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSongSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSongSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params here; with a null root the inflated view gets none from
        // a parent until it is added to one.
        View view = inflater.inflate(R.layout.item_song_sheet, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSongSheetBinding bind(View view) {
        ItemSongSheetBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSongSheetBindingImpl(null, view);
    }
}
