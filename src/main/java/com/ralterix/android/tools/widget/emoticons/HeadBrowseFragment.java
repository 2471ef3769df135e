/*
 * Shows one image, passed in as a path, with rounded corners and a cross-fade.
 * Companion.newInstance stores the path in the arguments bundle under INDEX_PATH. initView reads
 * it back into indexPath. initDataObserver then loads it with Glide into iv_head, or shows a toast
 * when the path is empty. initDataObserver only sees a path if initView has already run.
 */
package com.ralterix.android.tools.widget.emoticons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.base.BaseViewModel;
import com.ralterix.android.tools.widget.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ToastUtils;

public final class HeadBrowseFragment extends BaseFragment<BaseViewModel<?>> {

    /**
     * The empty default sends a fragment created without arguments to the toast branch instead of
     * Glide.
     */
    private String  indexPath       = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_head_browse;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "" fallback means a missing key yields an empty string, never null.
            String path = requireArguments().getString("INDEX_PATH", "");
            Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
            indexPath = path;
        }
    }

    @Override
    protected void initDataObserver() {
        if (!TextUtils.isEmpty(indexPath)){
            ImageView imageView = null;

            View view = getView();
            if (view != null) {
                imageView = view.findViewById(R.id.iv_head);
            }
            // Throws if the fragment has no view yet or the layout lacks iv_head, so Glide never
            // gets a null target.
            Intrinsics.checkNotNull(imageView);


            // Caches both the source and the transformed image on disk, and rounds the corners
            // with a radius of 10 pixels.
            RequestOptions options = new RequestOptions()
                    .centerCrop().centerInside().transform(new RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
            Glide.with(imageView).applyDefaultRequestOptions(options).load(indexPath).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

        }else {
            // Reached when the path is empty or was never supplied.
            ToastUtils.showToast("数据传入错误");
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion, so both entry points build the same arguments bundle.
     */
    public static HeadBrowseFragment newInstance(String indexPath1) {
        return Companion.newInstance(indexPath1);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Creates a fragment that shows the image at the given path.
         */
        public final HeadBrowseFragment newInstance(String indexPath1) {
            // A null path throws here, before any fragment is created.
            Intrinsics.checkNotNullParameter(indexPath1, "param1");
            HeadBrowseFragment fragment = new HeadBrowseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("INDEX_PATH", indexPath1);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
