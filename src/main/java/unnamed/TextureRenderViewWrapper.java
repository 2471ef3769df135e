/*
 * Passes every call to a TextureRenderView, except that it picks the scale type itself from the
 * video size and ignores scale types set from outside.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render view of the full-screen video pages: a TextureRenderView that fills the screen with
 * portrait videos (centre crop) and fits landscape ones.
 */
public final class TextureRenderViewWrapper implements IRenderView {

    private final TextureRenderView renderView;

    public TextureRenderViewWrapper(TextureRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        renderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Sizes of zero or less are skipped, keeping the last size and scale. 720x1280 is taller
        // than wide, so centre crop; 1920x1080 and a square 1080x1080 keep the default.
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth, videoHeight);
            renderView.setScaleType(videoHeight > videoWidth
                    ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        // Rotation does not re-run the scale choice.
        renderView.setVideoRotation(degree);
    }

    /**
     * Empty so a scale set from outside cannot replace the one setVideoSize chose.
     */
    @Override
    public void setScaleType(int scaleType) {
        // The scale follows the video's orientation (setVideoSize).
    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return renderView.doScreenShot();
    }

    @Override
    public void release() {
        renderView.release();
    }
}
