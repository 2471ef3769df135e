/*
 * Shows each CategoryListBean as a label in a BaseQuickAdapter list, inflating layout Z4 for every
 * row and binding it through data binding. convert writes only the category name, into the
 * binding's labelText view.
 */
package com.obsadex.ringelves.ui.district.adapter;

import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSingerLabelBinding;
import com.obsadex.ringelves.repository.bean.CategoryListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SingerLabelAdapter extends BaseQuickAdapter<CategoryListBean, BaseDataBindingHolder<ItemSingerLabelBinding>> {
    public SingerLabelAdapter() {
        // The null data argument means the adapter starts empty, so items have to be supplied
        // later.
        super(R.layout.Z4, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder baseDataBindingHolder, CategoryListBean data) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        ItemSingerLabelBinding itemSingerLabelBinding = (ItemSingerLabelBinding) baseDataBindingHolder.getDataBinding();
        // getDataBinding can return null, and in that case the row is left unbound.
        if (itemSingerLabelBinding != null) {
            TextView labelView = itemSingerLabelBinding.labelText;
            labelView.setText(data.getName());
        }
    }
}
