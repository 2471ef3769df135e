/*
 * Binds theme rows inside the ad-mixing list adapter BaseListAdAdapter and supplies the layout, ad
 * container and grid numbers it asks for. On tablets, a theme's picture is a bundled drawable
 * chosen by the theme name, with a default for any other name. On other devices, Glide loads the
 * theme's image address and shows a placeholder meanwhile.
 */
package com.obsadex.ringelves.ui.classify;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.ThemeMultiItem;
import com.obsadex.ringelves.repository.bean.ThemesBeanItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter2 extends BaseListAdAdapter<ThemeMultiItem> {
    /**
     * These overrides hand fixed numbers to the base adapter; how it places ads and rows from them
     * is decided in BaseListAdAdapter.
     */
    @Override
    public int getAdOffset() {
        return 2;
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getAdLayoutRes() {
        // The ad layout switches on DeviceUtils.isTablet, the same check that bindItem uses for
        // the picture.
        return DeviceUtils.isTablet() ? R.layout.M3 : R.layout.L3;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.e5;
    }

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    public ThemeAdapter2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    }

    @Override
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, ThemeMultiItem themeMultiItem) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(themeMultiItem, "item");
        ImageView imageView = (ImageView) baseListAdViewHolder.itemView.findViewById(R.id.C4);
        TextView textView = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Ei);
        ThemesBeanItem singersBean = themeMultiItem.getSingersBean();
        String str = null;
        // The name is shown on both paths. A missing bean sets the text to null.
        textView.setText(singersBean != null ? singersBean.getName() : null);
        if (DeviceUtils.isTablet()) {
            // Known themes use a bundled image, the rest a default one.
            ThemesBeanItem singersBean2 = themeMultiItem.getSingersBean();
            String name = singersBean2 != null ? singersBean2.getName() : null;
            // A null name skips the switch and gets the default drawable below.
            if (name != null) {
                // A string switch matches only exact names. Any other name breaks out to the
                // default drawable.
                switch (name) {
                    case "古风":
                        imageView.setImageResource(R.drawable.j5);
                        return;
                    case "搞笑":
                        imageView.setImageResource(R.drawable.h5);
                        return;
                    case "电音":
                        imageView.setImageResource(R.drawable.f5);
                        return;
                    case "怀旧老歌":
                        imageView.setImageResource(R.drawable.g5);
                        return;
                    case "网络流行":
                        imageView.setImageResource(R.drawable.i5);
                        return;
                    default:
                        break;
                }
            }
            imageView.setImageResource(R.drawable.e5);
            // This return keeps tablets from reaching the Glide load.
            return;
        }
        RequestManager with = Glide.with(baseListAdViewHolder.itemView);
        // A missing bean leaves str null, and the request is still made with the placeholder set.
        ThemesBeanItem singersBean3 = themeMultiItem.getSingersBean();
        if (singersBean3 != null) {
            str = singersBean3.getImg();
        }
        ((RequestBuilder) with.load(str).placeholder(R.drawable.Z0)).into(imageView);
    }
}
