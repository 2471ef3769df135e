/*
 * Gives callers the classifyImage view of item_top_classify along with the inflate and bind entry
 * points. Inflating always goes through bind, which reuses a binding already stored on the view or
 * creates an ItemTopClassifyBindingImpl that fills classifyImage.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_top_classify that its users reach.
 */
public abstract class ItemTopClassifyBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from binding slot 1, which is matched by R.id.classify_image.
     */
    public final ImageView classifyImage;

    protected ItemTopClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView classifyImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyImage = classifyImage;
    }

    public static ItemTopClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root only supplies layout params to the inflater; attaching is done with addView, so
     * attachToRoot true requires a non-null root.
     */
    public static ItemTopClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_top_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemTopClassifyBinding bind(View view) {
        ItemTopClassifyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemTopClassifyBindingImpl(null, view);
    }
}
