/*
 * Holds final references to every view of the red packet screen, set once by a subclass through
 * the single constructor and never reassigned. The constructor hands the binding component, root
 * view and count of observed fields to ViewDataBinding first, then copies each view argument into
 * the field of the same name. No inflate or bind factory is declared here, so instances come only
 * from a subclass that has already located the views.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import com.daasuu.bl.BubbleLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Space;
import android.widget.TextView;
import com.stx.xmarqueeview.XMarqueeView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the red packet screen: balance, the seven sign-in days, progress, the notice marquee and the task list.
 */
public abstract class ActivityRedPacketBinding extends ViewDataBinding {
    /**
     * The seven sign-in days are spread across three parallel field sets, one per view type: day N
     * is signDayNLayout, signDayNImage and signDayNText, so changing day 3 means touching all
     * three fields that carry the digit 3.
     */
    public final LinearLayout signDay1Layout;
    public final LinearLayout signDay2Layout;
    public final LinearLayout signDay3Layout;
    public final LinearLayout signDay4Layout;
    public final LinearLayout signDay5Layout;
    public final LinearLayout signDay6Layout;
    public final LinearLayout signDay7Layout;
    /**
     * BubbleLayout comes from the com.daasuu.bl library and XMarqueeView below from
     * com.stx.xmarqueeview; their behaviour lives in those libraries, and this class only keeps
     * the references.
     */
    public final BubbleLayout bubbleLayout;
    public final ImageView closeImage;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final RecyclerView taskList;
    public final ImageView ruleImage;
    public final TextView amountText;
    public final LinearLayout amountLayout;
    public final LinearLayout withdrawLayout;
    public final TextView tipText;
    public final LinearLayout noticeLayout;
    public final XMarqueeView marqueeView;
    public final LinearLayout balanceLayout;
    public final TextView balanceText;
    public final TextView signText;
    public final ImageView signDay1Image;
    public final ImageView signDay2Image;
    public final ImageView signDay3Image;
    public final ImageView signDay4Image;
    public final ImageView signDay5Image;
    public final ImageView signDay6Image;
    public final ImageView signDay7Image;
    /**
     * progressBar and progressText are separate views, so a caller that changes one must update
     * the other itself; nothing in this class ties them together.
     */
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView backText;
    /**
     * Typed as NestedScrollView and kept apart from the root view passed to the constructor, which
     * ViewDataBinding stores on its own.
     */
    public final NestedScrollView rootLayout;
    public final Space space;
    public final TextView signDay1Text;
    public final TextView signDay2Text;
    public final TextView signDay3Text;
    public final TextView signDay4Text;
    public final TextView signDay5Text;
    public final TextView signDay6Text;
    public final TextView signDay7Text;
    public final TextView signButtonText;
    public final TextView countdownText;
    public final TextView descText;

    /**
     * Parameters arrive by position and many share a type (seven LinearLayouts, then seven
     * ImageViews, then seven TextViews), so a subclass that passes them in another order still
     * compiles but leaves fields pointing at the wrong views; the caller's argument order must
     * match this list exactly.
     */
    protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout signDay1Layout
        , LinearLayout signDay2Layout
        , LinearLayout signDay3Layout
        , LinearLayout signDay4Layout
        , LinearLayout signDay5Layout
        , LinearLayout signDay6Layout
        , LinearLayout signDay7Layout
        , BubbleLayout bubbleLayout
        , ImageView closeImage
        , ConstraintLayout headerLayout
        , TextView titleText
        , RecyclerView taskList
        , ImageView ruleImage
        , TextView amountText
        , LinearLayout amountLayout
        , LinearLayout withdrawLayout
        , TextView tipText
        , LinearLayout noticeLayout
        , XMarqueeView marqueeView
        , LinearLayout balanceLayout
        , TextView balanceText
        , TextView signText
        , ImageView signDay1Image
        , ImageView signDay2Image
        , ImageView signDay3Image
        , ImageView signDay4Image
        , ImageView signDay5Image
        , ImageView signDay6Image
        , ImageView signDay7Image
        , ProgressBar progressBar
        , TextView progressText
        , TextView backText
        , NestedScrollView rootLayout
        , Space space
        , TextView signDay1Text
        , TextView signDay2Text
        , TextView signDay3Text
        , TextView signDay4Text
        , TextView signDay5Text
        , TextView signDay6Text
        , TextView signDay7Text
        , TextView signButtonText
        , TextView countdownText
        , TextView descText) {
        // The base constructor has to run first, as Java requires, so the base binding knows its
        // root before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.signDay1Layout = signDay1Layout;
        this.signDay2Layout = signDay2Layout;
        this.signDay3Layout = signDay3Layout;
        this.signDay4Layout = signDay4Layout;
        this.signDay5Layout = signDay5Layout;
        this.signDay6Layout = signDay6Layout;
        this.signDay7Layout = signDay7Layout;
        this.bubbleLayout = bubbleLayout;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.taskList = taskList;
        this.ruleImage = ruleImage;
        this.amountText = amountText;
        this.amountLayout = amountLayout;
        this.withdrawLayout = withdrawLayout;
        this.tipText = tipText;
        this.noticeLayout = noticeLayout;
        this.marqueeView = marqueeView;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.signText = signText;
        this.signDay1Image = signDay1Image;
        this.signDay2Image = signDay2Image;
        this.signDay3Image = signDay3Image;
        this.signDay4Image = signDay4Image;
        this.signDay5Image = signDay5Image;
        this.signDay6Image = signDay6Image;
        this.signDay7Image = signDay7Image;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.backText = backText;
        this.rootLayout = rootLayout;
        this.space = space;
        this.signDay1Text = signDay1Text;
        this.signDay2Text = signDay2Text;
        this.signDay3Text = signDay3Text;
        this.signDay4Text = signDay4Text;
        this.signDay5Text = signDay5Text;
        this.signDay6Text = signDay6Text;
        this.signDay7Text = signDay7Text;
        this.signButtonText = signButtonText;
        this.countdownText = countdownText;
        this.descText = descText;
    }
}
