/*
 * Base RecyclerView holder whose getViewOrNull looks a view up by id inside itemView. It returns
 * null when itemView has no view with that id and casts the result to the caller's type.
 */
package com.obsadex.ringelves.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdViewHolder extends RecyclerView.ViewHolder {
    public BaseListAdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final <T extends View> T getViewOrNull(int i) {
        return this.itemView.findViewById(i);
    }
}
