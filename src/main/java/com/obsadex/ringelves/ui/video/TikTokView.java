/*
 * Built in code as a cover image filling the view and a centred play mark. It receives a
 * ControlWrapper through attach and is then told each play state by the player. onPlayStateChanged
 * turns the state into which of the two images are visible, and a tap sends togglePlay through the
 * wrapper. The other component callbacks are left empty.
 */
package com.obsadex.ringelves.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obsadex.ringelves.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The control layer of one full-screen video page: the video's cover (child R.id.S6) until the
 * video shows its first frame, and a play mark while it is paused; a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private final ImageView thumb;
    private final ImageView playButton;
    /**
     * Null until attach is called; a tap before then does nothing.
     */
    private ControlWrapper controlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setId(R.id.S6);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        // Hidden at first; only a PAUSED state shows it.
        playButton.setVisibility(GONE);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component is its own view, so the controller adds this frame itself.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // IDLE shows the cover and hides the mark; PLAYING hides both; PAUSED swaps to the mark;
        // PREPARED only hides the cover and leaves the mark as it was. Any other state leaves both
        // as they are.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                thumb.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
