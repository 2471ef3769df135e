/*
 * Shows category tags with one selected tag highlighted. selectItem moves the selection: it clears
 * the flag on the remembered item, sets it on the new one and refreshes the whole list. convert
 * then reads each item's flag. A selected tag gets the selected color with selected state on; any
 * other tag gets grey text with selected state off.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemHomeItemTagLayoutBinding;
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTagAdapter extends BaseQuickAdapter<RingGetRingCategoryColBean, BaseDataBindingHolder<ItemHomeItemTagLayoutBinding>> {
    /**
     * The item passed to the last selectItem call; null until the first call.
     */
    private RingGetRingCategoryColBean selectedItem;

    public HomeTagAdapter() {
        super(R.layout.f4);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeItemTagLayoutBinding> holder, RingGetRingCategoryColBean item) {
        TextView textView;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemHomeItemTagLayoutBinding itemHomeItemTagLayoutBinding = holder.getDataBinding();
        String str = null;
        // A null name is shown as an empty string. When the binding or its tagText is missing, no
        // text is set, and the color steps below make their own null checks.
        if (!(itemHomeItemTagLayoutBinding == null || (textView = itemHomeItemTagLayoutBinding.tagText) == null)) {
            String name = item.getName();
            if (name != null) {
                str = name;
            } else {
                str = "";
            }
            textView.setText(str);
        }
        // Both branches set color and selected state, so a reused view never keeps the look of the
        // tag it showed before.
        if (item.isSelect()) {
            ItemHomeItemTagLayoutBinding itemHomeItemTagLayoutBinding2 = holder.getDataBinding();
            if (!(itemHomeItemTagLayoutBinding2 == null || (textView = itemHomeItemTagLayoutBinding2.tagText) == null)) {
                // The selected text takes its color from resource id 17170443.
                textView.setTextColor(getContext().getResources().getColor(17170443));
            }
            ItemHomeItemTagLayoutBinding itemHomeItemTagLayoutBinding3 = holder.getDataBinding();
            TextView textView2 = itemHomeItemTagLayoutBinding3 != null ? itemHomeItemTagLayoutBinding3.tagText : null;
            if (textView2 != null) {
                // The selected state lets any state-based drawable on tagText switch as well.
                textView2.setSelected(true);
                return;
            }
            return;
        }
        ItemHomeItemTagLayoutBinding itemHomeItemTagLayoutBinding4 = holder.getDataBinding();
        if (!(itemHomeItemTagLayoutBinding4 == null || (textView = itemHomeItemTagLayoutBinding4.tagText) == null)) {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        ItemHomeItemTagLayoutBinding itemHomeItemTagLayoutBinding5 = holder.getDataBinding();
        TextView textView3 = itemHomeItemTagLayoutBinding5 != null ? itemHomeItemTagLayoutBinding5.tagText : null;
        if (textView3 != null) {
            textView3.setSelected(false);
        }
    }

    /**
     * Passing the current selection again keeps it selected: the flag is cleared and then set back
     * on the same object.
     */
    public final void selectItem(RingGetRingCategoryColBean ringGetRingCategoryColBean) {
        Intrinsics.checkNotNullParameter(ringGetRingCategoryColBean, "select");
        RingGetRingCategoryColBean ringGetRingCategoryColBean2 = this.selectedItem;
        if (ringGetRingCategoryColBean2 != null) {
            ringGetRingCategoryColBean2.setSelect(false);
        }
        ringGetRingCategoryColBean.setSelect(true);
        this.selectedItem = ringGetRingCategoryColBean;
        // Redraws every row, because the old and new selections may sit anywhere in the list.
        notifyDataSetChanged();
    }
}
