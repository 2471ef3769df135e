/*
 * Declares the views of the video ringtone screen and the factories that create its binding.
 * inflate builds the view tree and passes its root to bind, which reuses any binding already
 * stored on that view and otherwise constructs ActivitySetVideoRingelvesBindingImpl, whose
 * constructor locates each view and hands them to the protected constructor here.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Views of layout/activity_set_video_ringelves that its users reach.
 */
public abstract class ActivitySetVideoRingelvesBinding extends ViewDataBinding {
    public final TextView btnSetCallShow;
    /**
     * A nested binding for the included title bar rather than a view; the implementing class runs
     * its bindings along with this one's.
     */
    public final IncludeTitleBarBinding includeTitle;
    public final ImageView ivAd;
    public final TextView secondButton;
    public final ShapeTextView tvAudioAndVideo;
    public final ShapeTextView tvVideo;
    public final VideoView videoView;

    protected ActivitySetVideoRingelvesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSetCallShow
        , IncludeTitleBarBinding includeTitle
        , ImageView ivAd
        , TextView secondButton
        , ShapeTextView tvAudioAndVideo
        , ShapeTextView tvVideo
        , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetCallShow = btnSetCallShow;
        this.includeTitle = includeTitle;
        this.ivAd = ivAd;
        this.secondButton = secondButton;
        this.tvAudioAndVideo = tvAudioAndVideo;
        this.tvVideo = tvVideo;
        this.videoView = videoView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is not added to any
     * container.
     */
    public static ActivitySetVideoRingelvesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetVideoRingelvesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, so the view is created first and added to
        // root with addView only when attachToRoot is true; a given root still supplies layout
        // parameters for the inflated view.
        View view = inflater.inflate(R.layout.activity_set_video_ringelves, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivitySetVideoRingelvesBinding bind(View view) {
        // getBinding returns the binding already stored on this root, so calling bind twice on one
        // view yields the same object instead of a second binding.
        ActivitySetVideoRingelvesBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivitySetVideoRingelvesBindingImpl(null, view);
    }
}
