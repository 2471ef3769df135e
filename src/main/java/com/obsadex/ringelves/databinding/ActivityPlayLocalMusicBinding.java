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

/**
 * Binding for the local music player layout; fields are named by type and position rather than by
 * layout id.
 */
public abstract class ActivityPlayLocalMusicBinding extends ViewDataBinding {

    // Ordinals follow the order of the views of each type in the layout.
    public final AppCompatImageButton firstImageButton;

    public final AppCompatImageButton fourthImageButton;

    public final AppCompatImageButton thirdImageButton;

    public final AppCompatImageButton secondImageButton;

    public final ConstraintLayout firstConstraintLayout;

    public final ConstraintLayout secondConstraintLayout;

    public final AppCompatTextView fourthTextView;

    public final AppCompatTextView fifthTextView;

    public final ShapeFrameLayout firstFrameLayout;

    public final ShapeFrameLayout secondFrameLayout;

    public final CircleImageView firstCircleImageView;

    public final CircleImageView secondCircleImageView;

    public final AppCompatImageView imageView;

    public final AppCompatSeekBar seekBar;

    public final ShapeConstraintLayout shapeConstraintLayout;

    /**
     * Binding for the included title bar; the subclass registers it as a contained binding so
     * changes propagate.
     */
    public final IncludeTitleBarBinding includeTitleBar;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    public final AppCompatTextView firstTextView;

    /**
     * Argument order must match the subclass call exactly; swapping two fields of the same type
     * compiles but binds the wrong view.
     */
    protected ActivityPlayLocalMusicBinding(Object obj, View view, int localFieldCount, AppCompatImageButton firstImageButton, AppCompatImageButton fourthImageButton, AppCompatImageButton thirdImageButton, AppCompatImageButton secondImageButton, ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, ShapeFrameLayout firstFrameLayout, ShapeFrameLayout secondFrameLayout, CircleImageView firstCircleImageView, CircleImageView secondCircleImageView, AppCompatImageView imageView, AppCompatSeekBar seekBar, ShapeConstraintLayout shapeConstraintLayout, IncludeTitleBarBinding includeTitleBar, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView firstTextView) {
        super(obj, view, localFieldCount);
        this.firstImageButton = firstImageButton;
        this.fourthImageButton = fourthImageButton;
        this.thirdImageButton = thirdImageButton;
        this.secondImageButton = secondImageButton;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstFrameLayout = firstFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.firstCircleImageView = firstCircleImageView;
        this.secondCircleImageView = secondCircleImageView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.includeTitleBar = includeTitleBar;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstTextView = firstTextView;
    }
}
