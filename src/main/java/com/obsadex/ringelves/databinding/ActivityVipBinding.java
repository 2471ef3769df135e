/*
 * Holds the VIP screen's views in final fields, handed in once through a subclass constructor,
 * since the class is abstract. includeTitleBar is a nested binding, so the title bar's views are
 * reached through its fields. Every other field is the view itself.
 */
package com.obsadex.ringelves.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the VIP screen: plan list, discount label, pay method rows, pay button and the agreement tick with its text.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final RecyclerView rvVip;
    public final TextView tvDiscount;
    public final TextView tvPayWechat;
    public final TextView tvPayAli;
    public final ShapeTextView tvPay;
    public final ImageView agreementCheck;
    public final TextView tvAgreement;

    /**
     * Three TextView parameters follow rvVip in a row. Swapping tvDiscount, tvPayWechat or
     * tvPayAli in a subclass call compiles but crosses those views.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding includeTitleBar, RecyclerView rvVip, TextView tvDiscount, TextView tvPayWechat, TextView tvPayAli, ShapeTextView tvPay, ImageView agreementCheck, TextView tvAgreement) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBar = includeTitleBar;
        this.rvVip = rvVip;
        this.tvDiscount = tvDiscount;
        this.tvPayWechat = tvPayWechat;
        this.tvPayAli = tvPayAli;
        this.tvPay = tvPay;
        this.agreementCheck = agreementCheck;
        this.tvAgreement = tvAgreement;
    }
}
