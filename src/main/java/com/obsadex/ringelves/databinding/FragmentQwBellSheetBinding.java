/*
 * Holds public references to the views of a bell sheet layout so callers can use them directly
 * after inflation. A subclass maps the inflated views and passes them to the protected
 * constructor, which stores each one, while the component, root and count of observed fields go on
 * to ViewDataBinding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentQwBellSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bellRootLayout;

  @NonNull
  public final ConstraintLayout bellContentLayout;

  @NonNull
  public final NestedScrollView bellScrollView;

  @NonNull
  public final RecyclerView recyclerViewBellList;

  @NonNull
  public final RecyclerView recyclerBdly;

  @NonNull
  public final ShapeLinearLayout slAdd;

  @NonNull
  public final TextView bellTitleView;

  @NonNull
  public final TextView bellSubtitleView;

  @NonNull
  public final ShapeTextView bellConfirmButton;

  @NonNull
  public final ShapeTextView bellCancelButton;

  public final android.widget.TextView tvWdld;
  public final android.widget.TextView tvBdly;
  public final android.view.View viewWdld;
  public final android.view.View viewBdly;
  /**
   * Arguments are matched by position, so a subclass that swaps two of the same type, such as the
   * two RecyclerViews or the two ShapeTextViews, still compiles but wires the wrong view.
   */
  protected FragmentQwBellSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bellRootLayout, ConstraintLayout bellContentLayout,
      NestedScrollView bellScrollView, RecyclerView recyclerViewBellList, RecyclerView recyclerBdly,
      ShapeLinearLayout slAdd, TextView bellTitleView, TextView bellSubtitleView,
      ShapeTextView bellConfirmButton, ShapeTextView bellCancelButton, android.widget.TextView tvWdld, android.widget.TextView tvBdly, android.view.View viewWdld, android.view.View viewBdly) {
    // ViewDataBinding must be set up before anything else; the assignments after it only store
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWdld = tvWdld;
    this.tvBdly = tvBdly;
    this.viewWdld = viewWdld;
    this.viewBdly = viewBdly;
    this.bellRootLayout = bellRootLayout;
    this.bellContentLayout = bellContentLayout;
    this.bellScrollView = bellScrollView;
    this.recyclerViewBellList = recyclerViewBellList;
    this.recyclerBdly = recyclerBdly;
    this.slAdd = slAdd;
    this.bellTitleView = bellTitleView;
    this.bellSubtitleView = bellSubtitleView;
    this.bellConfirmButton = bellConfirmButton;
    this.bellCancelButton = bellCancelButton;
  }
}
