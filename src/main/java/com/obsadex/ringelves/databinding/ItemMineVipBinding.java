/*
 * Gives typed access to the description text, title text and icon of the item_mine_vip layout, and
 * provides static inflate and bind entry points. Both inflate overloads end in bind. bind returns
 * a binding already recorded on the view, or else builds an ItemMineVipBindingImpl, so one view
 * never carries two bindings.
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
 * Views of layout/item_mine_vip that its users reach.
 */
public abstract class ItemMineVipBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;
    public final ImageView vipIcon;

    /**
     * Receives views that the subclass has already resolved, and passes the local field count
     * straight on to ViewDataBinding.
     */
    protected ItemMineVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText
        , TextView titleText
        , ImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.vipIcon = vipIcon;
    }

    public static ItemMineVipBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemMineVipBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false means root only supplies layout parameters. The view is added by
        // hand below, so attachToRoot true requires a non-null root.
        View view = inflater.inflate(R.layout.item_mine_vip, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemMineVipBinding bind(View view) {
        ItemMineVipBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemMineVipBindingImpl(null, view);
    }
}
