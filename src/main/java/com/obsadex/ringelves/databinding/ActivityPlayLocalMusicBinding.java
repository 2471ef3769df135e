/*
 * Holds typed references to 18 views of one layout and to the binding of its included title bar. A
 * subclass locates each view, casts it to the type declared here and passes all of them to the
 * protected constructor, which stores each argument in the field of the same name.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;

public abstract class ActivityPlayLocalMusicBinding extends ViewDataBinding {

    // Ordinals follow the order of the views of each type in the layout.
    public final AppCompatImageButton nextButton;

    public final AppCompatImageButton playModeButton;

    public final AppCompatImageButton previousButton;

    public final AppCompatImageButton playButton;

    public final ConstraintLayout firstConstraintLayout;

    public final ConstraintLayout secondConstraintLayout;

    /**
     * currentTimeText and totalTimeText come from ids D1 and N1, the same ids that
     * ActivityPlayMusicBinding also exposes under these names.
     */
    public final AppCompatTextView currentTimeText;

    public final AppCompatTextView totalTimeText;

    public final ShapeFrameLayout albumFrame;

    public final ShapeFrameLayout secondFrameLayout;

    public final CircleImageView discImage;

    public final CircleImageView coverImage;

    public final AppCompatImageView favoriteIcon;

    /**
     * progressBar comes from id Gb, the same id behind progressBar in ActivityPlayMusicBinding.
     */
    public final AppCompatSeekBar progressBar;

    public final ShapeConstraintLayout shapeConstraintLayout;

    /**
     * titleBar is the child binding of the included layout, not a view; the subclass registers it
     * as contained and forwards rebinds and the lifecycle owner to it.
     */
    public final IncludeTitleBarBinding titleBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView artistText;

    public final AppCompatTextView songNameText;

    /**
     * The subclass passes a localFieldCount of 1, the observer slot for titleBar. Its arguments
     * are positional casts, so swapping two same-typed parameters on either side exchanges the
     * views without any error.
     */
    protected ActivityPlayLocalMusicBinding(Object obj, View view, int localFieldCount, AppCompatImageButton nextButton, AppCompatImageButton playModeButton, AppCompatImageButton previousButton, AppCompatImageButton playButton, ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout, AppCompatTextView currentTimeText, AppCompatTextView totalTimeText, ShapeFrameLayout albumFrame, ShapeFrameLayout secondFrameLayout, CircleImageView discImage, CircleImageView coverImage, AppCompatImageView favoriteIcon, AppCompatSeekBar progressBar, ShapeConstraintLayout shapeConstraintLayout, IncludeTitleBarBinding titleBar, AppCompatTextView titleText, AppCompatTextView artistText, AppCompatTextView songNameText) {
        super(obj, view, localFieldCount);
        this.nextButton = nextButton;
        this.playModeButton = playModeButton;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.albumFrame = albumFrame;
        this.secondFrameLayout = secondFrameLayout;
        this.discImage = discImage;
        this.coverImage = coverImage;
        this.favoriteIcon = favoriteIcon;
        this.progressBar = progressBar;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.artistText = artistText;
        this.songNameText = songNameText;
    }
}
