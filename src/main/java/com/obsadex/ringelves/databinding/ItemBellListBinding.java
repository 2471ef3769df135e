/*
 * Abstract binding for item_bell_list with three final view fields: a duration TextView, an
 * ImageFilterView named ivDisc and an AppCompatTextView for the bottom text. inflate inflates the
 * layout and hands the view to bind. bind returns any binding already stored on the view and
 * otherwise constructs an ItemBellListBindingImpl with no binding component.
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
 * Views of layout/item_bell_list that its users reach.
 */
public abstract class ItemBellListBinding extends ViewDataBinding {
    public final TextView durationText;
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivDisc;
    public final androidx.appcompat.widget.AppCompatTextView tvBottomText;

    protected ItemBellListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView durationText
        , androidx.constraintlayout.utils.widget.ImageFilterView ivDisc
        , androidx.appcompat.widget.AppCompatTextView tvBottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.ivDisc = ivDisc;
        this.tvBottomText = tvBottomText;
    }

    public static ItemBellListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets root supply layout params only; the view is added
     * afterwards if asked, which needs a non-null root.
     */
    public static ItemBellListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_bell_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemBellListBinding bind(View view) {
        ItemBellListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemBellListBindingImpl(null, view);
    }
}
