/*
 * Abstract data binding that exposes one layout's views as non-null final fields: a submit
 * ShapeButton, two AppCompatEditText inputs, an AppCompatTextView and the included title bar
 * binding. ActivityBindMobileBindingImpl builds it from slots 5, 3, 2, 4 and 1 of its mapped
 * array.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityBindMobileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ShapeButton submitButton;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView sendCodeText;

  /**
   * Only stores the references; the Impl passes a local field count of 1 so the title bar can be
   * observed as local field 0.
   */
  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton submitButton, AppCompatEditText mobileInput, AppCompatEditText codeInput,
      IncludeTitleBarBinding titleBar, AppCompatTextView sendCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.mobileInput = mobileInput;
    this.codeInput = codeInput;
    this.titleBar = titleBar;
    this.sendCodeText = sendCodeText;
  }
}
