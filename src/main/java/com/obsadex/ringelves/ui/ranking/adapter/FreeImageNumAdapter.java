/*
 * Banner-carousel adapter that builds one page per FreeBannerBeanItem and loads the item's big
 * image into it with Glide. The banner library calls onCreateHolder to inflate the page layout
 * into a BannerViewHolder, which looks up its image and text views once, and then onBindView for
 * each page; only the image view is filled. The constructor passes null to the BannerAdapter base
 * as the initial data.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.FreeBannerBeanItem;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FreeImageNumAdapter extends BannerAdapter<FreeBannerBeanItem, FreeImageNumAdapter.BannerViewHolder> {
    private Context context;

    protected FreeImageNumAdapter() {
        super(null);
    }

    /**
     * Holds the page's image and text views so that binding does not search the view tree again.
     * checkNotNullExpressionValue throws as soon as the inflated layout lacks either id.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.r3);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.sb);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.textView = (TextView) findViewById2;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    @Override // com.youth.banner.holder.IViewHolder
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // Throws a NullPointerException at once if the library passes a null parent.
        Intrinsics.checkNotNull(viewGroup);
        // attachToRoot is false because the pager adds the page itself, while the parent still
        // supplies the layout params the page is inflated with.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.F0, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BannerViewHolder(inflate);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(BannerViewHolder bannerViewHolder, FreeBannerBeanItem freeBannerBeanItem, int i, int i2) {
        // A null holder or image view skips binding, and the page keeps whatever it showed before.
        if (bannerViewHolder != null) {
            ImageView imageView = bannerViewHolder.getImageView();
            if (imageView != null) {
                // A null item loads a null model. One drawable serves as both placeholder and
                // error image, so a missing item, a null URL and a failed load all show the same
                // picture.
                Glide.with(imageView.getContext()).load(freeBannerBeanItem != null ? freeBannerBeanItem.getBig_images() : null).placeholder(R.drawable.k).error(R.drawable.k).into(imageView);
            }
        }
    }
}
