/*
 * Adapter over a list of plain strings that inflates the item_set_charge_sing layout for each row.
 * Its bind step checks that holder and item are non-null and then fetches the row's data binding.
 * This method writes no item text to the row.
 */
package com.obsadex.ringelves.ui.play.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSetChargeSingBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SetChargeRingAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetChargeSingBinding>> {
    public SetChargeRingAdapter() {
        super(R.layout.item_set_charge_sing);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseDataBindingHolder<ItemSetChargeSingBinding> holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemSetChargeSingBinding itemBinding = holder.getDataBinding();
    }
}
