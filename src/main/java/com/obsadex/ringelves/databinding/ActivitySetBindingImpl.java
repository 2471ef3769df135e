/*
 * Binds an activity layout with an included title bar to sixteen typed fields. mapBindings fills
 * 17 slots: slot 0 is the root LinearLayout, slot 1 the title bar binding, and slots 2 to 16 the
 * views with listed ids. Bit 0x2 of mDirtyFlags marks a full rebind and bit 0x1 a title bar
 * change. executeBindings clears both bits and then runs the title bar's bindings, which is the
 * only binding work done.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.BR;
import com.obsadex.ringelves.R;

public class ActivitySetBindingImpl extends ActivitySetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The include hangs off the root in slot 0 and is stored in slot 1, built from layout
    // R.layout.E3.
    sIncludes.setIncludes(0, new String[]{"include_title_bar"},
        new int[]{1}, new int[]{R.layout.E3});
    // Fifteen ids fill slots 2 to 16, and each slot must match a cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Zc, 2);
    sViewsWithIds.put(R.id.ak, 3);
    sViewsWithIds.put(R.id.yc, 4);
    sViewsWithIds.put(R.id.Ec, 5);
    sViewsWithIds.put(R.id.Vc, 6);
    sViewsWithIds.put(R.id.le, 7);
    sViewsWithIds.put(R.id.ad, 8);
    sViewsWithIds.put(R.id.oe, 9);
    sViewsWithIds.put(R.id.Dc, 10);
    sViewsWithIds.put(R.id.ke, 11);
    sViewsWithIds.put(R.id.Pc, 12);
    sViewsWithIds.put(R.id.Wc, 13);
    sViewsWithIds.put(R.id.Gc, 14);
    sViewsWithIds.put(R.id.xc, 15);
    sViewsWithIds.put(R.id.ji, 16);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags;

  public ActivitySetBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed local field, the title bar. The arguments follow the parent's
    // parameter order: ten ShapeRelativeLayouts, three SwitchCompats, the title bar, a
    // ShapeTextView and a TextView, so slot 15 comes first and slot 3 last.
    super(bindingComponent, root, 1
        , (ShapeRelativeLayout) bindings[15]
        , (ShapeRelativeLayout) bindings[4]
        , (ShapeRelativeLayout) bindings[10]
        , (ShapeRelativeLayout) bindings[5]
        , (ShapeRelativeLayout) bindings[14]
        , (ShapeRelativeLayout) bindings[12]
        , (ShapeRelativeLayout) bindings[6]
        , (ShapeRelativeLayout) bindings[13]
        , (ShapeRelativeLayout) bindings[2]
        , (ShapeRelativeLayout) bindings[8]
        , (SwitchCompat) bindings[11]
        , (SwitchCompat) bindings[7]
        , (SwitchCompat) bindings[9]
        , (IncludeTitleBarBinding) bindings[1]
        , (ShapeTextView) bindings[16]
        , (TextView) bindings[3]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After this call, rebind requests from the title bar go through this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the constructor's all-bits value; a later title bar change ORs in 0x1, giving
      // 0x3.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also returns true when only the title bar has work waiting.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar gets the same lifecycle owner as this binding.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // This runs after the flags are cleared, so changes raised during the run set new bits.
    executeBindingsOn(titleBar);
  }
}
