/*
 * Binds a two-slot layout: slot 0 is the root NestedScrollView and slot 1 is the image with id
 * R.id.O, which is passed up as ruleImage. There is no include, variable or observed field, so
 * mDirtyFlags holds one bit that invalidateAll sets and executeBindings clears.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class ActivityRedPacketRuleBindingImpl extends ActivityRedPacketRuleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes, so only the id table feeds mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.O, 1);
  }
  private final NestedScrollView mboundView0;
  private long mDirtyFlags;

  public ActivityRedPacketRuleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityRedPacketRuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the root's tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for any id; nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view takes a bound value, so clearing the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
}
