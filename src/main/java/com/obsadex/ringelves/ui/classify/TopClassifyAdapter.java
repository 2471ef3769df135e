/*
 * Binds a list of strings into rows of a data-binding layout through BaseQuickAdapter and adds no
 * click handling of its own. convert chooses the background of classifyImage from the row's layout
 * position alone. Each of the first seven positions has a fixed drawable, and later rows are not
 * given a background here.
 */
package com.obsadex.ringelves.ui.classify;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemTopClassifyBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TopClassifyAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemTopClassifyBinding>> {
    public TopClassifyAdapter() {
        // The null second argument starts the adapter with no data.
        super(R.layout.i5, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTopClassifyBinding> holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemTopClassifyBinding itemTopClassifyBinding = holder.getDataBinding();
        // A holder without a binding is left unchanged.
        if (itemTopClassifyBinding != null) {
            // Each of the first seven positions has its own background.
            switch (holder.getLayoutPosition()) {
                case 0:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.q0);
                    return;
                case 1:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.r0);
                    return;
                case 2:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.s0);
                    return;
                case 3:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.t0);
                    return;
                case 4:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.u0);
                    return;
                case 5:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.v0);
                    return;
                case 6:
                    itemTopClassifyBinding.classifyImage.setBackgroundResource(R.drawable.w0);
                    return;
                default:
                    return;
            }
        }
    }
}
