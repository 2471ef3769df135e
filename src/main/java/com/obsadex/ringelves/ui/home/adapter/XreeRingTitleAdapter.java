/*
 * Renders category tabs in which the selected tab is enlarged and bold and shows an indicator.
 * When the channel from UrlConfig is "004", several category names are swapped for alternate
 * display labels. setSelectedPosition only stores the index and does not refresh rows, so callers
 * must notify the adapter themselves before the change shows.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UrlConfig;

/**
 * 首页歌曲标题分类适配器
 */
public final class XreeRingTitleAdapter extends BaseQuickAdapter<RingGetRingCategoryColBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted tab. It starts at 0, so the first tab is styled as
     * selected until it changes.
     */
    private int selectedPosition = 0;
    public XreeRingTitleAdapter() {
        super(R.layout.n5);
    }


    @Override
    protected void convert(BaseViewHolder holder, RingGetRingCategoryColBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The original name is set first. For channel "004" it is overwritten just below, so every
        // other channel shows the name unchanged.
        holder.setText(R.id.Xk, item.getName());
        if (Intrinsics.areEqual(UrlConfig.getChannel(), "004")) {
            String newname = item.getName();
            // A null name skips the switch, because a switch on a null String throws a
            // NullPointerException, and null is then set as the text.
            if (newname != null) {
                // Names not in this list keep their original text. For example, "最热" shows as "热门"
                // and "古风" shows as "古典".
                switch (newname) {
                    case "最热":
                        newname = "热门";
                        break;
                    case "古风":
                        newname = "古典";
                        break;
                    case "纯音乐":
                        newname = "助眠";
                        break;
                    case "电音":
                        newname = "摇滚";
                        break;
                    case "怀旧老歌":
                        newname = "经典回顾";
                        break;
                    case "网络流行":
                        newname = "流行";
                        break;
                    case "抖音热歌":
                        newname = "快摇";
                        break;
                    case "搞笑":
                        newname = "欢快";
                        break;
                    case "提示音":
                        newname = "铃声";
                        break;
                }
            }
            holder.setText(R.id.Xk, newname);
        }

        // 选中项放大加粗并显示指示器
        if(holder.getLayoutPosition()==selectedPosition){
            TextView titleName = (TextView) holder.itemView.findViewById(R.id.Xk);
            titleName.setTextSize(18f);
            titleName.setSelected(true);
            titleName.setTypeface(Typeface.DEFAULT_BOLD);

            holder.setVisible(R.id.H2, true);
        }else{
            TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.Xk);
            tvTitle.setTextSize(14f);
            tvTitle.setSelected(false);
            tvTitle.setTypeface(Typeface.DEFAULT);

            holder.setVisible(R.id.H2, false);
        }
    }

    public final void setSelectedPosition(int pos) {
        // No notify call follows, unlike in RingtoneTypeAdapterSelector. For example, changing the
        // index from 0 to 2 leaves the rows styled as before until the caller refreshes the
        // adapter.
        selectedPosition = pos;
    }
}
