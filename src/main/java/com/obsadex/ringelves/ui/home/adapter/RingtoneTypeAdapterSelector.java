/*
 * Shows category names as a selectable list with one highlighted position. The selected row gets
 * dark bold text and the others get gray normal text. setSelectedPosition stores the index and
 * rebinds every row, so convert compares each holder's layout position with the new selection. The
 * divider view is hidden on the first row.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemRingtoneTypeSelectorBinding;
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TextStyleUtils;
import unnamed.ViewVisibility;

/**
 * 首页分类适配器
 */
public final class RingtoneTypeAdapterSelector extends BaseQuickAdapter<RingGetRingCategoryColBean, BaseDataBindingHolder<ItemRingtoneTypeSelectorBinding>> {
    /**
     * Layout position of the highlighted row. It starts at 0, so the first category is highlighted
     * until a caller changes it.
     */
    private int selectedPosition = 0;

    public RingtoneTypeAdapterSelector() {
        super(R.layout.O4);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, RingGetRingCategoryColBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemRingtoneTypeSelectorBinding bg = (ItemRingtoneTypeSelectorBinding) holder.getDataBinding();
        if (bg != null) {
            // Only position 0 hides the divider line, so no separator is drawn before the first
            // category.
            if(holder.getLayoutPosition()==0){
                View view = bg.view;
                Intrinsics.checkNotNullExpressionValue(view, "viewRingtoneTypeLine");
                ViewVisibility.hide(view);
            }
            bg.textView.setText((CharSequence) item.getName());
            // The check compares the stored index with the layout position. For example, after
            // setSelectedPosition(2) the third row gets bold #333333 text and every other row gets
            // normal #999999 text.
            if (selectedPosition == holder.getLayoutPosition()) {
                bg.textView.setTextColor(Color.parseColor("#333333"));
                TextView textView = bg.textView;
                Intrinsics.checkNotNullExpressionValue(textView, "tvRingtoneType");
                TextStyleUtils.boldText(textView);
            } else {
                bg.textView.setTextColor(Color.parseColor("#999999"));
                TextView textView = bg.textView;
                Intrinsics.checkNotNullExpressionValue(textView, "tvRingtoneType");
                TextStyleUtils.normalText(textView);
            }
        }
    }

    public final void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // A full rebind is needed because both the row that was selected and the newly selected
        // row must change style.
        notifyDataSetChanged();
    }

}
