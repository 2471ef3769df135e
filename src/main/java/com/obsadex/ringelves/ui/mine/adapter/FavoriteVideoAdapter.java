/*
 * Binds favorite VideoBean items to rows of layout S3 through BaseQuickAdapter's convert. The
 * cover image and title come through the row's data binding, and the listen count through a plain
 * view lookup.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemFavoriteVideoBinding;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteVideoAdapter extends BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemFavoriteVideoBinding>> {
    public FavoriteVideoAdapter() {
        super(R.layout.S3, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFavoriteVideoBinding> baseDataBindingHolder, VideoBean videoBean) {
        TextView textView;
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(videoBean, "item");
        ItemFavoriteVideoBinding dataBinding = baseDataBindingHolder.getDataBinding();
        // When the holder has no binding, the cover and title are skipped, but the listen count
        // below is still set.
        if (dataBinding != null) {
            // The cover is center-cropped, with drawable J1 as both placeholder and error image.
            Glide.with(dataBinding.imageFilter).load(videoBean.getCoverImgUrl()).centerCrop().error(R.drawable.J1).placeholder(R.drawable.J1).into(dataBinding.imageFilter);
            dataBinding.textView.setText(videoBean.getTitle());
        }
        // The count is written only when showsListenCount() is true and view Uh exists in the row.
        // Otherwise that view keeps its layout text or text left from a recycled item.
        if (AdStateChecks.showsListenCount() && (textView = (TextView) baseDataBindingHolder.itemView.findViewById(R.id.Uh)) != null) {
            textView.setText(videoBean.getListencount());
        }
    }
}
