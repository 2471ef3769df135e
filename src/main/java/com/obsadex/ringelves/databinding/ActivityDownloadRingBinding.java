/*
 * Declares the download-ring screen's views as public final fields: a RecyclerView, an included
 * title-bar binding and a TextView. The protected constructor assigns each one once, after
 * ViewDataBinding has received the root and the local field count.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDownloadRingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final IncludeTitleBarBinding titleBar;

  public final TextView textView;

  protected ActivityDownloadRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, IncludeTitleBarBinding titleBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textView = textView;
  }
}
