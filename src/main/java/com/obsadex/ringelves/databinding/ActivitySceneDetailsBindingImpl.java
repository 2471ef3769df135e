/*
 * Binds a six-slot layout whose root FrameLayout holds a LinearLayout that contains an included
 * title bar binding. mapBindings puts the root in slot 0, that LinearLayout in slot 1, the title
 * bar binding in slot 2 and the views with listed ids in slots 3 to 5. mDirtyFlags uses bit 0x2
 * for a full rebind and bit 0x1 for a title bar change. executeBindings clears both bits and then
 * runs the title bar's bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.BR;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySceneDetailsBindingImpl extends ActivitySceneDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside the view in slot 1, not the root, and its binding goes in slot 2.
    sIncludes.setIncludes(1, new String[]{"include_title_bar_white"},
        new int[]{2}, new int[]{R.layout.F3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.P4, 3);
    sViewsWithIds.put(R.id.Wd, 4);
    sViewsWithIds.put(R.id.fc, 5);
  }
  private final LinearLayout mboundView1;
  private final FrameLayout mboundView0;
  private long mDirtyFlags;

  public ActivitySceneDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySceneDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts the title bar as the only observed local field, which onFieldChange sees as
    // field 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[4]
        , (IncludeTitleBarWhiteBinding) bindings[2]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both the root and the LinearLayout holding the include lose their tags here.
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.titleBarWhite);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The title bar keeps its own flags, so it has to be invalidated separately.
    titleBarWhite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar alone is enough to report true.
    if (titleBarWhite.hasPendingBindings()) {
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
        return onChangeTitleBarWhite((IncludeTitleBarWhiteBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBarWhite(IncludeTitleBarWhiteBinding TitleBarWhite,
      int fieldId) {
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
    this.titleBarWhite.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBarWhite);
  }
}
