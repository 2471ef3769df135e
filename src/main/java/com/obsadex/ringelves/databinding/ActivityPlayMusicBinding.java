/*
 * Holds typed references to 18 views of one layout under ordinal names and repeats 14 of them
 * under a second set of names. The protected constructor stores each argument in its ordinal field
 * and then assigns the same reference to its alias, so both names always refer to one object. The
 * two ConstraintLayouts and the second and third ImageViews have no alias.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityPlayMusicBinding extends ViewDataBinding {

    // Ordinals follow the order of the views of each type in the layout.
    public final AppCompatImageButton fifthImageButton;

    /**
     * The five image buttons come from slots 14 to 18: firstImageButton is id F, secondImageButton
     * J, thirdImageButton I, fourthImageButton G and fifthImageButton E.
     */
    public final AppCompatImageButton firstImageButton;

    public final AppCompatImageButton fourthImageButton;

    public final AppCompatImageButton thirdImageButton;

    public final AppCompatImageButton secondImageButton;

    /**
     * thirdTextView is slot 6 (id K); firstTextView and secondTextView below are slots 4 and 5 (tj
     * and Hk).
     */
    public final TextView thirdTextView;

    public final ConstraintLayout secondConstraintLayout;

    public final AppCompatTextView firstCompatTextView;

    public final AppCompatTextView secondCompatTextView;

    /**
     * The ImageViews are slot 3 (y3) for the first, slot 7 (Z5) for the second and slot 8 (W5) for
     * the third.
     */
    public final ImageView firstImageView;

    public final ImageView thirdImageView;

    public final ImageView secondImageView;

    public final AppCompatSeekBar seekBar;

    public final ConstraintLayout firstConstraintLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final View firstView;

    public final ViewPager2 viewPager;

    // The names the player screen uses for the same views.
    public final AppCompatImageButton modeButton;
    public final AppCompatImageButton prevButton;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton listButton;
    public final TextView btSetting;
    public final TextView tvRing;
    public final TextView tvVideo;
    public final AppCompatTextView currentTimeText;
    public final AppCompatTextView totalTimeText;
    public final ImageView coverImage;
    public final AppCompatSeekBar progressBar;
    public final View vStatusBar;
    public final ViewPager2 pagerView;

    /**
     * Parameters follow the subclass's argument order and each one is a positional cast there.
     * Swapping two same-typed arguments exchanges the views with no error, while a type mismatch
     * throws ClassCastException.
     */
    protected ActivityPlayMusicBinding(Object obj, View view, int localFieldCount, AppCompatImageButton fifthImageButton, AppCompatImageButton firstImageButton, AppCompatImageButton fourthImageButton, AppCompatImageButton thirdImageButton, AppCompatImageButton secondImageButton, TextView thirdTextView, ConstraintLayout secondConstraintLayout, AppCompatTextView firstCompatTextView, AppCompatTextView secondCompatTextView, ImageView firstImageView, ImageView thirdImageView, ImageView secondImageView, AppCompatSeekBar seekBar, ConstraintLayout firstConstraintLayout, TextView firstTextView, TextView secondTextView, View firstView, ViewPager2 viewPager) {
        super(obj, view, localFieldCount);
        this.fifthImageButton = fifthImageButton;
        this.firstImageButton = firstImageButton;
        this.fourthImageButton = fourthImageButton;
        this.thirdImageButton = thirdImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdTextView = thirdTextView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstCompatTextView = firstCompatTextView;
        this.secondCompatTextView = secondCompatTextView;
        this.firstImageView = firstImageView;
        this.thirdImageView = thirdImageView;
        this.secondImageView = secondImageView;
        this.seekBar = seekBar;
        this.firstConstraintLayout = firstConstraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstView = firstView;
        this.viewPager = viewPager;
        // modeButton is firstImageButton, prevButton is secondImageButton, playButton is
        // thirdImageButton, nextButton is fourthImageButton and listButton is fifthImageButton.
        this.modeButton = firstImageButton;
        this.prevButton = secondImageButton;
        this.playButton = thirdImageButton;
        this.nextButton = fourthImageButton;
        this.listButton = fifthImageButton;
        // btSetting, tvRing and tvVideo share the third, first and second TextViews; the remaining
        // aliases pair one to one with the two time texts, the seek bar, the first ImageView, the
        // plain View and the pager.
        this.btSetting = thirdTextView;
        this.tvRing = firstTextView;
        this.tvVideo = secondTextView;
        this.currentTimeText = firstCompatTextView;
        this.totalTimeText = secondCompatTextView;
        this.coverImage = firstImageView;
        this.progressBar = seekBar;
        this.vStatusBar = firstView;
        this.pagerView = viewPager;
    }
}
