/*
 * Shows each inner classify entry as a row with its bean's name in the Ei text view, using layout
 * O3 and starting with no data.
 */
package com.obsadex.ringelves.ui.classify;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.ClassifyNewEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分类内部适配器
 */
public final class ClassifyNewInnerAdapter extends BaseQuickAdapter<ClassifyNewEntity.Inner, BaseViewHolder> {

    public ClassifyNewInnerAdapter() {
        super(R.layout.O3, null);
    }

    protected void convert(BaseViewHolder holder, ClassifyNewEntity.Inner item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // getBean() must not be null, or this line throws.
        holder.setText(R.id.Ei, item.getBean().getName());
    }
}
