/*
 * Supplies BannerModel images to the youth banner library. onCreateHolder builds a full-size
 * ImageFilterView for each page in code, without inflating a layout. onBindView then uses Glide to
 * load either a bundled drawable or a URL into that view, which the holder keeps for binding.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.BannerModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MyBannerImageAdapter extends BannerAdapter<BannerModel, MyBannerImageAdapter.BannerViewHolder> {

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view created in onCreateHolder; it is also the holder's itemView.
         */
        private ImageFilterView imageView;

        public final ImageFilterView getImageView() {
            return this.imageView;
        }

        public BannerViewHolder(ImageFilterView imageFilterView) {
            super(imageFilterView);
            Intrinsics.checkNotNullParameter(imageFilterView, "imageView");
            this.imageView = imageFilterView;
        }
    }

    public MyBannerImageAdapter(ArrayList<BannerModel> arrayList) {
        super(arrayList);
        Intrinsics.checkNotNullParameter(arrayList, "listData");
    }

    @Override
    public void onBindView(BannerViewHolder bannerViewHolder, BannerModel bannerModel, int i, int i2) {
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(bannerModel, "data");
        // Sets fitCenter, disk caching of all data, and drawable J1 as placeholder and error image
        // as defaults on the request manager that Glide.with returns. Other loads made through
        // that manager also pick up these defaults.
        RequestManager applyDefaultRequestOptions = Glide.with(bannerViewHolder.getImageView()).applyDefaultRequestOptions(new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.J1).placeholder(R.drawable.J1));
        Intrinsics.checkNotNullExpressionValue(applyDefaultRequestOptions, "applyDefaultRequestOptions(...)");
        // A nonzero imgSource takes priority over the URL. When imgSource is 0 and the URL is
        // empty, nothing is loaded and the page keeps whatever image it had before.
        if (bannerModel.getImgSource() != 0) {
            applyDefaultRequestOptions.load(Integer.valueOf(bannerModel.getImgSource())).into(bannerViewHolder.getImageView());
        } else if (bannerModel.getUrl().length() > 0) {
            applyDefaultRequestOptions.load(bannerModel.getUrl()).into(bannerViewHolder.getImageView());
        }
    }

    @Override // com.youth.banner.holder.IViewHolder
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImageFilterView imageFilterView = new ImageFilterView(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so the view fills the banner page.
        // CENTER_CROP here is the view's scale type, which is separate from the fitCenter option
        // set in onBindView.
        imageFilterView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageFilterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageFilterView);
    }
}
