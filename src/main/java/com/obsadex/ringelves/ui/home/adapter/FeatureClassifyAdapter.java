/*
 * Shows a fixed grid of seven feature categories whose icon and label come from the row position,
 * not from the bound string. Positions 0 to 6 each map to one drawable and one hard-coded label.
 * Any other position returns without touching the views, so a reused view keeps its earlier
 * content. The list's size only decides how many cells appear.
 */
package com.obsadex.ringelves.ui.home.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemFeatureClassifyBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureClassifyAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemFeatureClassifyBinding>> {
    public FeatureClassifyAdapter() {
        // Only the layout is given here; the data list is set later.
        super(R.layout.T3);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFeatureClassifyBinding> holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemFeatureClassifyBinding itemFeatureClassifyBinding = holder.getDataBinding();
        if (itemFeatureClassifyBinding != null) {
            // Each case returns right after setting both image and text, so none falls through
            // into the next. For example, position 3 gets drawable A4 and its own label.
            switch (holder.getLayoutPosition()) {
                case 0:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.w4);
                    itemFeatureClassifyBinding.textView.setText("电音");
                    return;
                case 1:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.y4);
                    itemFeatureClassifyBinding.textView.setText("搞笑");
                    return;
                case 2:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.B4);
                    itemFeatureClassifyBinding.textView.setText("欧美");
                    return;
                case 3:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.A4);
                    itemFeatureClassifyBinding.textView.setText("提示音");
                    return;
                case 4:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.z4);
                    itemFeatureClassifyBinding.textView.setText("国语");
                    return;
                case 5:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.x4);
                    itemFeatureClassifyBinding.textView.setText("古风");
                    return;
                case 6:
                    itemFeatureClassifyBinding.imageView.setImageResource(R.drawable.v4);
                    itemFeatureClassifyBinding.textView.setText("纯音乐");
                    return;
                default:
                    return;
            }
        }
    }
}
