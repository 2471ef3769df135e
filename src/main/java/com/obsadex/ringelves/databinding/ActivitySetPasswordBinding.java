/*
 * Declares the binding type for a layout with a submit button, two text fields, two icons and an
 * included title bar binding. The protected constructor takes the views already found and stores
 * each one in a public final field. As a result, every field is set once and is shared with any
 * code that holds the binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {

  public final ShapeButton submitButton;
  public final AppCompatEditText phoneEdit;
  public final AppCompatEditText passwordEdit;
  public final AppCompatImageView showPasswordIcon;
  public final AppCompatImageView clearIcon;
  public final IncludeTitleBarBinding titleBar;

  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton submitButton, AppCompatEditText phoneEdit, AppCompatEditText passwordEdit,
      AppCompatImageView showPasswordIcon, AppCompatImageView clearIcon,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.showPasswordIcon = showPasswordIcon;
    this.clearIcon = clearIcon;
    this.titleBar = titleBar;
  }
}
