/*
 * Adapter for ranking preview cards built on BaseQuickAdapter. Each RankCategory row gets an icon
 * picked by its type and up to three numbered ringtone names. convert fetches every view with
 * getViewOrNull, so a layout missing any of them skips that part instead of throwing.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.ui.ranking.viewmodel.RankPreviewViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RankPreviewAdapter extends BaseQuickAdapter<RankPreviewViewModel.RankCategory, BaseViewHolder> {
    public RankPreviewAdapter() {
        super(R.layout.B4, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, RankPreviewViewModel.RankCategory rankCategory) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(rankCategory, "item");
        ImageView iconView = baseViewHolder.getViewOrNull(R.id.Ia);
        TextView textView = baseViewHolder.getViewOrNull(R.id.ta);
        TextView textView2 = baseViewHolder.getViewOrNull(R.id.ua);
        TextView textView3 = baseViewHolder.getViewOrNull(R.id.va);
        String type = rankCategory.getType();
        // Only the types "1", "2" and "3" set an icon. When a case's check fails, control falls
        // through to the later cases, whose checks also fail. Any other type, or a missing icon
        // view, therefore leaves the icon as it was.
        switch (type.hashCode()) {
            case 49:
                if (type.equals("1") && iconView != null) {
                    iconView.setImageResource(R.drawable.Y1);
                    break;
                }
            case 50:
                if (type.equals("2") && iconView != null) {
                    iconView.setImageResource(R.drawable.Z1);
                    break;
                }
            case 51:
                if (type.equals("3") && iconView != null) {
                    iconView.setImageResource(R.drawable.a2);
                    break;
                }
        }

        // i is the zero-based position and i2 the one-based number shown. For example, the second
        // item writes "2、" followed by its music name into the middle text view.
        int i = 0;
        for (Object obj : rankCategory.getItems()) {
            int i2 = i + 1;
            // Guards against the position counter wrapping past Integer.MAX_VALUE.
            // throwIndexOverflow throws an ArithmeticException.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            RingtoneBean ringtoneBean = (RingtoneBean) obj;
            // Items after the third are iterated but not shown. With fewer than three items, the
            // unused text views keep their earlier text.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2 && textView3 != null) {
                        textView3.setText(i2 + "、" + ringtoneBean.getMusicName());
                    }
                } else if (textView2 != null) {
                    textView2.setText(i2 + "、" + ringtoneBean.getMusicName());
                }
            } else if (textView != null) {
                textView.setText(i2 + "、" + ringtoneBean.getMusicName());
            }
            i = i2;
        }
    }
}
