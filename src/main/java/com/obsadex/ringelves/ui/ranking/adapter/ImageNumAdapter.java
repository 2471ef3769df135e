/*
 * Banner-carousel adapter for BannerBean pages whose image is a drawable resource id from getCover
 * rather than a URL. The constructor stores the context and passes the list to the BannerAdapter
 * base. The library then calls onCreateHolder, which inflates the page layout into a
 * BannerViewHolder, and onBindView for each page, which loads the cover with Glide through the
 * stored context. It uses the same page layout and view ids as FreeImageNumAdapter.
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
import com.obsadex.ringelves.repository.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageNumAdapter extends BannerAdapter<BannerBean, ImageNumAdapter.BannerViewHolder> {
    /**
     * This field is set once in the constructor and scopes every Glide request, so image loads
     * follow this context's lifecycle rather than the page view's.
     */
    private Context context;

    /**
     * Looks up the image and text views once. Construction throws if the page layout lacks either
     * id.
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

    public ImageNumAdapter(Context context, List<BannerBean> list) {
        // super must come first, so the list is handed over before the context is checked for
        // null.
        super(list);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // com.youth.banner.holder.IViewHolder
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // Throws a NullPointerException if the library passes a null parent.
        Intrinsics.checkNotNull(viewGroup);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.F0, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BannerViewHolder(inflate);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(BannerViewHolder bannerViewHolder, BannerBean bannerBean, int i, int i2) {
        if (bannerViewHolder != null) {
            ImageView imageView = bannerViewHolder.getImageView();
            if (imageView != null) {
                // The cover is boxed to an Integer so that Glide loads it as a resource id. A null
                // bean loads null, and one drawable serves as both placeholder and error image.
                Glide.with(this.context).load(bannerBean != null ? Integer.valueOf(bannerBean.getCover()) : null).placeholder(R.drawable.k).error(R.drawable.k).into(imageView);
            }
        }
    }
}
