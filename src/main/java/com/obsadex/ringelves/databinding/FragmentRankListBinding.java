/*
 * Holds public references to the rank list views: a FrameLayout, seven ShapeFrameLayout cards and
 * a title. A subclass passes the mapped views to the protected constructor, which sets up
 * ViewDataBinding and then stores each one.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeFrameLayout;

public abstract class FragmentRankListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rankListRoot;

  @NonNull
  public final ShapeFrameLayout rankCardOne;

  @NonNull
  public final ShapeFrameLayout rankCardTwo;

  @NonNull
  public final ShapeFrameLayout rankCardThree;

  @NonNull
  public final ShapeFrameLayout rankCardFour;

  @NonNull
  public final ShapeFrameLayout rankCardFive;

  @NonNull
  public final ShapeFrameLayout rankCardSix;

  @NonNull
  public final ShapeFrameLayout rankCardSeven;

  @NonNull
  public final TextView rankTitleView;

  /**
   * The seven cards share one type, so only parameter position keeps them in order; a subclass
   * that passes them in the wrong order compiles but shows the wrong card.
   */
  protected FragmentRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rankListRoot, ShapeFrameLayout rankCardOne, ShapeFrameLayout rankCardTwo,
      ShapeFrameLayout rankCardThree, ShapeFrameLayout rankCardFour,
      ShapeFrameLayout rankCardFive, ShapeFrameLayout rankCardSix, ShapeFrameLayout rankCardSeven,
      TextView rankTitleView) {
    // Base setup runs before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankListRoot = rankListRoot;
    this.rankCardOne = rankCardOne;
    this.rankCardTwo = rankCardTwo;
    this.rankCardThree = rankCardThree;
    this.rankCardFour = rankCardFour;
    this.rankCardFive = rankCardFive;
    this.rankCardSix = rankCardSix;
    this.rankCardSeven = rankCardSeven;
    this.rankTitleView = rankTitleView;
  }
}
