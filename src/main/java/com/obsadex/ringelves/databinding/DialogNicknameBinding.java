/*
 * Declares typed references to five views of a nickname dialog layout: a ShapeButton, an
 * AppCompatEditText inside a ShapeFrameLayout, an AppCompatImageView and an AppCompatTextView.
 * Unlike its sibling bindings, it has no static inflate methods, so instances come only from
 * constructing the concrete subclass around an already inflated root.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;

public abstract class DialogNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton saveButton;

  @NonNull
  public final AppCompatEditText nicknameInput;

  @NonNull
  public final ShapeFrameLayout inputContainer;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * All five views are passed in already resolved. The subclass fills them from its slot array,
   * not in this order.
   */
  protected DialogNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton saveButton, AppCompatEditText nicknameInput, ShapeFrameLayout inputContainer,
      AppCompatImageView clearIcon, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nicknameInput = nicknameInput;
    this.inputContainer = inputContainer;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
  }
}
