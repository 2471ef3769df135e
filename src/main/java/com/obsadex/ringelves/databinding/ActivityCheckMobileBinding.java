/*
 * Abstract data binding with the same field set and order as ActivityBindMobileBinding: a submit
 * ShapeButton, two AppCompatEditText inputs, the included title bar binding and an
 * AppCompatTextView, all non-null and final. ActivityCheckMobileBindingImpl fills them from its
 * mapped slots.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityCheckMobileBinding extends androidx.databinding.ViewDataBinding {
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
   * Only assigns the references after ViewDataBinding is set up with the given local field count,
   * which the Impl passes as 1 for the title bar.
   */
  protected ActivityCheckMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
