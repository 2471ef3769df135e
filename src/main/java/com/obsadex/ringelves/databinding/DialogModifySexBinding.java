/*
 * Keeps typed references to an OptionWheelLayout picker and two TextViews from one dialog layout,
 * and inflates that layout through the data-binding runtime. The concrete subclass resolves the
 * views before callers see them, so the picker can be given options and the two texts listeners
 * straight after inflate.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public abstract class DialogModifySexBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout optionPicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * The subclass passes views resolved from its bindings array, and _localFieldCount goes on to
   * ViewDataBinding unchanged.
   */
  protected DialogModifySexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout optionPicker, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionPicker = optionPicker;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogModifySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogModifySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller owns placing the returned
    // root in a dialog.
    return ViewDataBinding.<DialogModifySexBinding>inflateInternal(inflater, R.layout.i1, null, false, component);
  }
}
