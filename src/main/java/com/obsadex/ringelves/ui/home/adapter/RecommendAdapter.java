/*
 * Binds recommendation entries through data binding. Each row shows an avatar loaded from the icon
 * URL, a listen count shortened to units of ten thousand, and the describe text as its title.
 * Nothing is bound when the holder has no data binding.
 */
package com.obsadex.ringelves.ui.home.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemHomeFragmentBinding;
import com.obsadex.ringelves.ui.home.viewmodel.RecommendBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 首页推荐适配器
 */
public final class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseDataBindingHolder<ItemHomeFragmentBinding>> {
    public RecommendAdapter() {
        super(R.layout.e4);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, RecommendBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // getDataBinding can return null, so every view write sits inside this check.
        ItemHomeFragmentBinding bg = (ItemHomeFragmentBinding) holder.getDataBinding();
        if(bg!=null){
            Glide.with(bg.avatarImage).load(item.getIconUrl()).centerCrop().into(bg.avatarImage);
            // toIntOrNull yields null for a non-numeric count or one outside the int range. In
            // that case the subtitle is not written, and the same holds for zero and negative
            // counts.
            Integer listeningCount = StringsKt.toIntOrNull(item.getListeningCount());
            if(listeningCount!=null){
                if(listeningCount> 0){
                    // Integer division gives units of ten thousand: 25000 shows as 2w; 9999
                    // shows as 9999.
                    bg.subtitleText.setText(listeningCount >= 10000 ? (listeningCount/10000)+"w" : String.valueOf(listeningCount));
                }
            }
            // The title line shows the describe field, not a name field.
            bg.titleText.setText(item.getDescribe());
        }
    }
}
