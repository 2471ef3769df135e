/*
 * Builds an item view holding one image and binds data to it. bind treats the data as a drawable
 * resource id and passes the position x to showImage, which sets the image and a click that opens
 * the rank detail screen. createView must run first, because showImage does nothing while the
 * ImageView is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.ui.classify.RankDetailActivity;

public final class ImageItemHolder implements ViewBinder {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        
        View view = LayoutInflater.from(context).inflate(R.layout.I4, null);
        imageView = view.findViewById(R.id.j);
        return view;
    }

    @Override
    public void bind(Context context, int x, Object data) {
        showImage(context, x, ((Number) data).intValue());
    }

    public void showImage(Context context, int x, int data) {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(data);
        imageView.setOnClickListener(view -> openRankDetail(x, imageView, view));
    }

    private static final void openRankDetail(int x, ImageView this_apply, View it) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // x picks the launch argument: 0 passes 8, 1 passes 4 and 2 passes 6; any other value
        // opens nothing.
        if (x != 0) {
            if (x == 1) {
                RankDetailActivity.Launcher.launch$default(RankDetailActivity.launcher, this_apply.getContext(), 4, null, 4, null);
                return;
            } else if (x != 2) {
                return;
            } else {
                RankDetailActivity.Launcher.launch$default(RankDetailActivity.launcher, this_apply.getContext(), 6, null, 4, null);
            }
        } else {
            RankDetailActivity.Launcher.launch$default(RankDetailActivity.launcher, this_apply.getContext(), 8, null, 4, null);
        }
    }
}
