/*
 * Holds the seven views of a VIP plan row as final fields, filled once by the subclass constructor
 * from the mapped view tree. It has no inflate or bind helpers of its own; ItemVipBindingImpl's
 * public constructor takes an already inflated root.
 */
package com.obsadex.ringelves.databinding;

import android.widget.LinearLayout;
import com.allen.library.shape.ShapeConstraintLayout;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one VIP plan row: the framed content, the head marker, title, description, price, original price and the recommend badge.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
    public final ShapeConstraintLayout clContent;
    public final View headView;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvRecommend;

    /**
     * Field order matches binding slots 1 to 7 in ItemVipBindingImpl; headView is a plain View and
     * the other row views are TextViews.
     */
    protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout clContent, View headView, TextView tvTitle, TextView tvDesc, TextView tvPrice, TextView tvOriginalPrice, TextView tvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.headView = headView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvRecommend = tvRecommend;
    }
}
