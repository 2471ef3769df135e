/*
 * Binds a large scrolling activity layout to 43 typed view fields without any data expressions.
 * mapBindings uses the id table to fill a 44-slot array, with slot 0 as the root and slots 1 to 43
 * as the views with listed ids. The private constructor then hands each slot to the parent class
 * with a cast. There is no include and no observed field, so mDirtyFlags uses one bit:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.daasuu.bl.BubbleLayout;
import com.stx.xmarqueeview.XMarqueeView;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // This is null because the layout has no include tags, so mapBindings fills slots only from
    // sViewsWithIds.
    sIncludes = null;
    // Each entry pairs a view id with its slot, from R.id.O in slot 1 to R.id.m3 in slot 43; for a
    // repeated id the last put wins.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.O, 1);
    sViewsWithIds.put(R.id.ed, 2);
    sViewsWithIds.put(R.id.H1, 3);
    sViewsWithIds.put(R.id.ka, 4);
    sViewsWithIds.put(R.id.J0, 5);
    sViewsWithIds.put(R.id.u3, 6);
    sViewsWithIds.put(R.id.Ie, 7);
    sViewsWithIds.put(R.id.la, 8);
    sViewsWithIds.put(R.id.Dk, 9);
    sViewsWithIds.put(R.id.ma, 10);
    sViewsWithIds.put(R.id.E7, 11);
    sViewsWithIds.put(R.id.v, 12);
    sViewsWithIds.put(R.id.n7, 13);
    sViewsWithIds.put(R.id.Eb, 14);
    sViewsWithIds.put(R.id.gk, 15);
    sViewsWithIds.put(R.id.s9, 16);
    sViewsWithIds.put(R.id.qc, 17);
    sViewsWithIds.put(R.id.tb, 18);
    sViewsWithIds.put(R.id.Xd, 19);
    sViewsWithIds.put(R.id.z9, 20);
    sViewsWithIds.put(R.id.o, 21);
    sViewsWithIds.put(R.id.wb, 22);
    sViewsWithIds.put(R.id.Zd, 23);
    sViewsWithIds.put(R.id.p, 24);
    sViewsWithIds.put(R.id.xb, 25);
    sViewsWithIds.put(R.id.ae, 26);
    sViewsWithIds.put(R.id.q, 27);
    sViewsWithIds.put(R.id.yb, 28);
    sViewsWithIds.put(R.id.be, 29);
    sViewsWithIds.put(R.id.r, 30);
    sViewsWithIds.put(R.id.zb, 31);
    sViewsWithIds.put(R.id.ce, 32);
    sViewsWithIds.put(R.id.s, 33);
    sViewsWithIds.put(R.id.Ab, 34);
    sViewsWithIds.put(R.id.de, 35);
    sViewsWithIds.put(R.id.t, 36);
    sViewsWithIds.put(R.id.Bb, 37);
    sViewsWithIds.put(R.id.ee, 38);
    sViewsWithIds.put(R.id.u, 39);
    sViewsWithIds.put(R.id.Cb, 40);
    sViewsWithIds.put(R.id.fe, 41);
    sViewsWithIds.put(R.id.B8, 42);
    sViewsWithIds.put(R.id.m3, 43);
  }
  private long mDirtyFlags;

  public ActivityRedPacketBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count of 44 covers slot 0 plus the 43 table slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private ActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields are observed. The arguments follow the parent constructor's
    // parameter order, not slot order, so the first is slot 21 and the root NestedScrollView from
    // slot 0 comes near the end. Reordering either side without the other passes views to the
    // wrong fields or throws ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[33]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[39]
        , (BubbleLayout) bindings[12]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[43]
        , (ImageView) bindings[6]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[42]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[20]
        , (XMarqueeView) bindings[4]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[18]
        , (ImageView) bindings[22]
        , (ImageView) bindings[25]
        , (ImageView) bindings[28]
        , (ImageView) bindings[31]
        , (ImageView) bindings[34]
        , (ImageView) bindings[37]
        , (ImageView) bindings[40]
        , (ProgressBar) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[2]
        , (NestedScrollView) bindings[0]
        , (Space) bindings[19]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[29]
        , (TextView) bindings[32]
        , (TextView) bindings[35]
        , (TextView) bindings[38]
        , (TextView) bindings[41]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[9]
    );
    // Every bit is set here until invalidateAll, which runs last, narrows the flags to 0x1.
    this.mDirtyFlags = -1L;
    // Clears the tag on the parent's rootLayout field once mapping is done.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the single bit this binding uses, since no field or include can add another.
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
    // Returns true for any id without storing the value; the class keeps no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no local fields are registered, so no field change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole rebind, since no view here takes a bound value.
      mDirtyFlags = 0;
    }
  }
}
