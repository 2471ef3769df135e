/*
 * Holds public references to the ranking screen's views: a FrameLayout, a Banner, a LinearLayout,
 * a RecyclerView and a divider. The protected constructor stores them after setting up
 * ViewDataBinding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rankingFrameLayout;

  @NonNull
  public final Banner rankingBanner;

  @NonNull
  public final LinearLayout rankingLinearLayout;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  @NonNull
  public final View rankingDivider;

  /**
   * Parameters are positional; the subclass casts each slot to the declared type before passing
   * it, so a slot holding the wrong view type fails at the cast.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rankingFrameLayout, Banner rankingBanner, LinearLayout rankingLinearLayout,
      RecyclerView rankingRecyclerView, View rankingDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingFrameLayout = rankingFrameLayout;
    this.rankingBanner = rankingBanner;
    this.rankingLinearLayout = rankingLinearLayout;
    this.rankingRecyclerView = rankingRecyclerView;
    this.rankingDivider = rankingDivider;
  }
}
