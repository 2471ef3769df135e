/*
 * Keeps typed references to five views of one permission-refusal dialog layout: a
 * ShapeLinearLayout container, two ShapeTextView buttons, a TextView and an AppCompatTextView. It
 * inflates that layout through the data-binding runtime. inflate returns a concrete subclass whose
 * constructor has already resolved every view, so callers can set the message text and wire the
 * two buttons at once.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public abstract class DialogRejectPermissionTipsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout dialogContainer;

  @NonNull
  public final ShapeTextView agreeButton;

  @NonNull
  public final ShapeTextView rejectButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Views arrive already resolved from the subclass's bindings array. _localFieldCount is handed
   * on to ViewDataBinding unchanged.
   */
  protected DialogRejectPermissionTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeLinearLayout dialogContainer, ShapeTextView agreeButton,
      ShapeTextView rejectButton, TextView messageText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.agreeButton = agreeButton;
    this.rejectButton = rejectButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRejectPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRejectPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the detached root into
    // its dialog and gives it layout params.
    return ViewDataBinding.<DialogRejectPermissionTipsBinding>inflateInternal(inflater, R.layout.r1, null, false, component);
  }
}
