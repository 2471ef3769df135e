/*
 * Binds a seven-slot layout with an included title bar to typed fields, without data expressions
 * of its own. mapBindings puts the root LinearLayout in slot 0, the title bar binding in slot 1
 * and five views with listed ids in slots 2 to 6. mDirtyFlags uses bit 0x2 for a full rebind and
 * 0x1 for a title bar change. executeBindings clears these bits and then runs the title bar's
 * bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeButton;
import com.obsadex.ringelves.BR;
import com.obsadex.ringelves.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"include_title_bar"},
        new int[]{1}, new int[]{R.layout.E3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Q1, 2);
    sViewsWithIds.put(R.id.Z3, 3);
    sViewsWithIds.put(R.id.R1, 4);
    sViewsWithIds.put(R.id.a4, 5);
    sViewsWithIds.put(R.id.z, 6);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags;

  public ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the parent in its parameter order: the button from slot 6 first, then slots 2
    // and 4 as the two text fields, slots 3 and 5 as the two icons, and the title bar last.
    super(bindingComponent, root, 1
        , (ShapeButton) bindings[6]
        , (AppCompatEditText) bindings[2]
        , (AppCompatEditText) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (IncludeTitleBarBinding) bindings[1]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties the title bar to this binding so that its rebind requests reach this one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
        // Field 0 is the title bar, the one field counted by the 1 in the constructor.
        return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
    // Only an all-fields change sets bit 0x1; a change to a single named field returns false.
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
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The title bar's bindings run after this binding's flags have been cleared.
    executeBindingsOn(titleBar);
  }
}
