/*
 * Binds saved ring entries into list rows, showing each ring's name and a label for the kind of
 * ring it is.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemCurrentRingBinding;
import com.obsadex.ringelves.repository.bean.SaveRingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentRingAdapter extends BaseQuickAdapter<SaveRingBean, BaseDataBindingHolder<ItemCurrentRingBinding>> {
    public CurrentRingAdapter() {
        super(R.layout.Q3, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCurrentRingBinding> baseDataBindingHolder, SaveRingBean item) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemCurrentRingBinding itemCurrentRingBinding = baseDataBindingHolder.getDataBinding();
        if (itemCurrentRingBinding != null) {
            // Type 1 labels the row as a call ringtone, 2 as an SMS ringtone and 3 as an alarm
            // ringtone. Any other value leaves secondaryText untouched, so a recycled holder keeps
            // its previous label.
            int type = item.getType();
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        itemCurrentRingBinding.secondaryText.setText("闹钟铃声");
                    }
                } else {
                    itemCurrentRingBinding.secondaryText.setText("短信铃声");
                }
            } else {
                itemCurrentRingBinding.secondaryText.setText("来电铃声");
            }
            // The name is set whatever the type, including types with no label.
            itemCurrentRingBinding.primaryText.setText(item.getName());
        }
    }
}
