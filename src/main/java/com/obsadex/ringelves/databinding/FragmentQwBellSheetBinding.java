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

/**
 * Holds the views of the bell sheet layout that have ids. All fields are final and set once by the
 * generated subclass.
 */
public abstract class FragmentQwBellSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bellRootLayout;

  @NonNull
  public final ConstraintLayout bellContentLayout;

  @NonNull
  public final NestedScrollView bellScrollView;

  @NonNull
  public final RecyclerView bellListView;

  @NonNull
  public final RecyclerView bellSecondListView;

  @NonNull
  public final ShapeLinearLayout bellActionsLayout;

  @NonNull
  public final TextView bellTitleView;

  @NonNull
  public final TextView bellSubtitleView;

  @NonNull
  public final ShapeTextView bellConfirmButton;

  @NonNull
  public final ShapeTextView bellCancelButton;

  /**
   * The parameter order is fixed, and the subclass passes views positionally. Reordering the
   * parameters without changing the subclass would swap views of the same type without any compile
   * error.
   */
  protected FragmentQwBellSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bellRootLayout, ConstraintLayout bellContentLayout,
      NestedScrollView bellScrollView, RecyclerView bellListView, RecyclerView bellSecondListView,
      ShapeLinearLayout bellActionsLayout, TextView bellTitleView, TextView bellSubtitleView,
      ShapeTextView bellConfirmButton, ShapeTextView bellCancelButton) {
    // _localFieldCount is the number of observable fields the base class watches. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Both ConstraintLayout parameters are adjacent, so swapping them at the call site still
    // compiles.
    this.bellRootLayout = bellRootLayout;
    this.bellContentLayout = bellContentLayout;
    this.bellScrollView = bellScrollView;
    this.bellListView = bellListView;
    this.bellSecondListView = bellSecondListView;
    this.bellActionsLayout = bellActionsLayout;
    this.bellTitleView = bellTitleView;
    this.bellSubtitleView = bellSubtitleView;
    // Confirm and cancel are both ShapeTextView, so a positional mix-up would wire up the wrong
    // button without any error.
    this.bellConfirmButton = bellConfirmButton;
    this.bellCancelButton = bellCancelButton;
  }
}
