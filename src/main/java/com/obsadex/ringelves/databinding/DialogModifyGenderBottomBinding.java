/*
 * Keeps typed references to three views of one dialog layout, a ShapeTextView and two TextViews,
 * and inflates that layout through the data-binding runtime. Callers get a concrete binding from
 * inflate, and its constructor has already looked up each view, so no findViewById calls are
 * needed.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public abstract class DialogModifyGenderBottomBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass supplies the views already looked up. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected DialogModifyGenderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView submitButton, TextView cancelText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogModifyGenderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which stays null unless the app has set one with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogModifyGenderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root that has no parent
    // LayoutParams, so the caller must place it in a dialog or window itself.
    return ViewDataBinding.<DialogModifyGenderBottomBinding>inflateInternal(inflater, R.layout.g1, null, false, component);
  }
}
