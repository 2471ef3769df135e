/*
 * Holds public references to the rank screen's views, so callers can use them directly: a toolbar
 * layout, three shape layouts each paired with a divider, a title and a ViewPager2. The protected
 * constructor sets up ViewDataBinding, then stores what a subclass passes in.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rankToolbarLayout;

  @NonNull
  public final ShapeLinearLayout rankFirstShapeLayout;

  @NonNull
  public final ShapeLinearLayout rankSecondShapeLayout;

  @NonNull
  public final ShapeLinearLayout rankThirdShapeLayout;

  @NonNull
  public final TextView rankTitleView;

  @NonNull
  public final View rankFirstDivider;

  @NonNull
  public final View rankSecondDivider;

  @NonNull
  public final View rankThirdDivider;

  @NonNull
  public final ViewPager2 rankPager;

  /**
   * Views are matched by position; the three ShapeLinearLayouts and the three dividers share
   * types, so swapping any two in a subclass compiles but wires the wrong view.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rankToolbarLayout, ShapeLinearLayout rankFirstShapeLayout,
      ShapeLinearLayout rankSecondShapeLayout, ShapeLinearLayout rankThirdShapeLayout,
      TextView rankTitleView, View rankFirstDivider, View rankSecondDivider, View rankThirdDivider,
      ViewPager2 rankPager) {
    // Base setup comes first; the rest only stores the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankToolbarLayout = rankToolbarLayout;
    this.rankFirstShapeLayout = rankFirstShapeLayout;
    this.rankSecondShapeLayout = rankSecondShapeLayout;
    this.rankThirdShapeLayout = rankThirdShapeLayout;
    this.rankTitleView = rankTitleView;
    this.rankFirstDivider = rankFirstDivider;
    this.rankSecondDivider = rankSecondDivider;
    this.rankThirdDivider = rankThirdDivider;
    this.rankPager = rankPager;
  }
}
