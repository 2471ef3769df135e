/*
 * Declares the binding type for a layout with one image view, holding it in the final field
 * ruleImage and leaving the rest of the setup to ViewDataBinding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedPacketRuleBinding extends ViewDataBinding {

  public final ImageView ruleImage;

  protected ActivityRedPacketRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ruleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleImage = ruleImage;
  }
}
