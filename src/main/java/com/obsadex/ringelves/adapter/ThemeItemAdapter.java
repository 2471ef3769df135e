/*
 * Shows a list of selectable theme items, each with a title and an image resource, using a single
 * row layout, and keeps one row selected. The item's select flag is copied onto both the text and
 * the image view so their state-based styling follows the item.
 */
package com.obsadex.ringelves.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSceneLayoutBinding;
import com.obsadex.ringelves.repository.bean.ThemeSelectBeanItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemAdapter extends BaseQuickAdapter<ThemeSelectBeanItem, BaseDataBindingHolder<ItemSceneLayoutBinding>> {
    public ThemeItemAdapter() {
        super(R.layout.g5);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSceneLayoutBinding> baseDataBindingHolder, ThemeSelectBeanItem themeSelectBeanItem) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(themeSelectBeanItem, "item");
        TextView textView = (TextView) baseDataBindingHolder.itemView.findViewById(R.id.Kf);
        ImageView imageView = (ImageView) baseDataBindingHolder.itemView.findViewById(R.id.e4);
        textView.setText(themeSelectBeanItem.getTitle());
        // Setting selected on both views keeps text and image styling in step for the same item.
        textView.setSelected(themeSelectBeanItem.isSelect());
        imageView.setImageResource(themeSelectBeanItem.getImg());
        imageView.setSelected(themeSelectBeanItem.isSelect());
    }

    /**
     * Marks only the item at index i as selected and clears the rest, then notifies each row so it
     * rebinds. For example, three items with i = 1 give false, true, false; an index outside the
     * list leaves none selected.
     */
    public final void selectPosition(int i) {
        List<ThemeSelectBeanItem> data = getData();
        for (ThemeSelectBeanItem themeSelectBeanItem : data) {
            themeSelectBeanItem.setSelect(getData().indexOf(themeSelectBeanItem) == i);
            notifyItemChanged(getData().indexOf(themeSelectBeanItem));
        }
    }
}
