/*
 * Adapter for RankExclusiveBean entries that uses BaseQuickAdapter with a data-binding holder. The
 * library inflates the layout and creates the ItemHotRingtoneBinding, and convert then loads the
 * cover with Glide and fills the name and label views from the item.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemHotRingtoneBinding;
import com.obsadex.ringelves.repository.bean.RankExclusiveBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HotRingtoneAdapter extends BaseQuickAdapter<RankExclusiveBean, BaseDataBindingHolder<ItemHotRingtoneBinding>> {
    public HotRingtoneAdapter() {
        super(R.layout.m4, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseDataBindingHolder baseDataBindingHolder, RankExclusiveBean rankExclusiveBean) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(rankExclusiveBean, "item");
        ItemHotRingtoneBinding itemHotRingtoneBinding = (ItemHotRingtoneBinding) baseDataBindingHolder.getDataBinding();
        // When the holder has no binding, the row is left as it is.
        if (itemHotRingtoneBinding != null) {
            ImageFilterView imageView = itemHotRingtoneBinding.coverImage;
            // One drawable serves as both placeholder and error image for the cover.
            Glide.with(imageView).load(rankExclusiveBean.getImgurl()).error(R.drawable.I2).placeholder(R.drawable.I2).into(imageView);
            // The name view ends up showing the type name, because the next line replaces this
            // position text.
            itemHotRingtoneBinding.nameText.setText(String.valueOf(baseDataBindingHolder.getLayoutPosition()));
            itemHotRingtoneBinding.nameText.setText(rankExclusiveBean.getType_name());
            itemHotRingtoneBinding.labelText.setText(rankExclusiveBean.getCount());
        }
    }
}
