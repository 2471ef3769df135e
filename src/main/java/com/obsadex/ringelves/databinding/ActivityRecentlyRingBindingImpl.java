/*
 * Binds an activity layout's views to typed fields and keeps an included title bar binding in step
 * with it. mapBindings fills an eight-slot array from the static tables: slot 0 holds the root
 * RelativeLayout, slot 1 the title bar binding, and slots 2 to 7 the views with listed ids.
 * invalidateAll and onFieldChange set bits in mDirtyFlags. executeBindings clears them and then
 * runs the title bar's own bindings, which is the only binding work done here.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.BR;
import com.obsadex.ringelves.R;

public class ActivityRecentlyRingBindingImpl extends ActivityRecentlyRingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final RelativeLayout mboundView0;
  private long mDirtyFlags;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The view in slot 0 holds one include; its binding is stored in slot 1 and built from layout
    // R.layout.E3.
    sIncludes.setIncludes(0, new String[]{"include_title_bar"},
        new int[]{1}, new int[]{R.layout.E3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x4, 2);
    sViewsWithIds.put(R.id.v6, 3);
    sViewsWithIds.put(R.id.l9, 4);
    sViewsWithIds.put(R.id.Yi, 5);
    sViewsWithIds.put(R.id.Bi, 6);
    sViewsWithIds.put(R.id.cc, 7);
  }

  public ActivityRecentlyRingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityRecentlyRingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields, here only the title bar, which onFieldChange
    // sees as local field 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[7]
        , (IncludeTitleBarBinding) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title bar to this binding so that the title bar's rebind requests go through this
    // one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind and bit 0x1 a title bar change, so a title bar change that
      // comes before the next run leaves the flags at 0x3.
      mDirtyFlags = 2L;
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
        return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
    // Only BR._all sets a bit; a change to one named field of the title bar returns false.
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
      // The flags are cleared before the title bar runs, so a change raised during that run sets
      // fresh bits instead of being wiped out.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
