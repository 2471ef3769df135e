/*
 * Binds ranking-category names to rows. A fixed drawable is picked for each known name, and the
 * name text is shown only when AdStateChecks.isTitleVisible() returns true. Items are plain
 * strings, and the string itself selects the icon.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页排行榜分类适配器
 */
public final class ShowHomeRankTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShowHomeRankTypeAdapter() {
        super(R.layout.V4);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The image view is used without a null check in every matching case, so layout V4 must
        // contain id B3.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.B3);
        // The title view is looked up and filled only in this mode and is null-checked, so a
        // layout without it still binds.
        if (AdStateChecks.isTitleVisible()) {
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.Ei);
            if (tv_name != null) {
                tv_name.setText(item);
            }
        }
        // Matching is exact on the string. Names outside the eleven listed cases leave the image
        // unchanged, so a recycled row keeps the icon it showed before.
        switch (item) {
            case "热歌榜":
                imageView.setImageResource(R.drawable.W3);
                break;
            case "新歌榜":
                imageView.setImageResource(R.drawable.Z3);
                break;
            case "短信榜":
                imageView.setImageResource(R.drawable.c4);
                break;
            case "飙升榜":
                imageView.setImageResource(R.drawable.a4);
                break;
            case "来电榜":
                imageView.setImageResource(R.drawable.b4);
                break;
            case "怀旧老歌":
                imageView.setImageResource(R.drawable.X3);
                break;
            case "最新铃声":
                imageView.setImageResource(R.drawable.Y3);
                break;
            case "抖音热歌":
                imageView.setImageResource(R.drawable.f4);
                break;
            case "网络流行":
                imageView.setImageResource(R.drawable.g4);
                break;
            case "伤感榜":
                imageView.setImageResource(R.drawable.e4);
                break;
            case "闹钟榜":
                imageView.setImageResource(R.drawable.d4);
                break;
        }

    }
}
