/*
 * Holds public references to the views of the home layout, including a Banner, a
 * SmartRefreshLayout and two RecyclerViews, so callers can reach them directly. A subclass maps
 * the inflated views and passes them to the protected constructor, which stores each one.
 * ViewDataBinding gets the component, root and observed field count.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentQwHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeFrameLayout;

  @NonNull
  public final LinearLayout homeLinearLayout;

  @NonNull
  public final ShapeLinearLayout homeShapeLayout;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final RecyclerView recyclerRm;

  @NonNull
  public final RecyclerView recyclerSp;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final TextView homeTitleView;

  @NonNull
  public final TextView homeSubtitleView;

  @NonNull
  public final TextView homeCountView;

  @NonNull
  public final ShapeTextView homeShapeButton;

  @NonNull
  public final ShapeTextView homeSecondShapeButton;

  public final android.widget.TextView tvRdpxAll;
  public final android.widget.TextView tvRmly;
  public final android.widget.TextView tvSply;
  public final android.view.View viewRmly;
  public final android.view.View viewSply;
  public final android.widget.LinearLayout llSearch;
  public final android.widget.FrameLayout adView;
  /**
   * All twenty views are positional, and several neighbours share a type, namely the two
   * RecyclerViews, the run of TextViews and the two ShapeTextViews, so a subclass that swaps them
   * still compiles but binds the wrong view.
   */
  protected FragmentQwHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeFrameLayout, LinearLayout homeLinearLayout,
      ShapeLinearLayout homeShapeLayout, Banner homeBanner, NestedScrollView homeScrollView,
      RecyclerView recyclerRm, RecyclerView recyclerSp,
      SmartRefreshLayout homeRefreshLayout, TextView homeTitleView, TextView homeSubtitleView,
      TextView homeCountView, ShapeTextView homeShapeButton, ShapeTextView homeSecondShapeButton, android.widget.TextView tvRdpxAll, android.widget.TextView tvRmly, android.widget.TextView tvSply, android.view.View viewRmly, android.view.View viewSply, android.widget.LinearLayout llSearch, android.widget.FrameLayout adView) {
    // The base must be constructed first; the assignments that follow only store the references
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRdpxAll = tvRdpxAll;
    this.tvRmly = tvRmly;
    this.tvSply = tvSply;
    this.viewRmly = viewRmly;
    this.viewSply = viewSply;
    this.llSearch = llSearch;
    this.adView = adView;
    this.homeFrameLayout = homeFrameLayout;
    this.homeLinearLayout = homeLinearLayout;
    this.homeShapeLayout = homeShapeLayout;
    this.homeBanner = homeBanner;
    this.homeScrollView = homeScrollView;
    this.recyclerRm = recyclerRm;
    this.recyclerSp = recyclerSp;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeTitleView = homeTitleView;
    this.homeSubtitleView = homeSubtitleView;
    this.homeCountView = homeCountView;
    this.homeShapeButton = homeShapeButton;
    this.homeSecondShapeButton = homeSecondShapeButton;
  }
}
