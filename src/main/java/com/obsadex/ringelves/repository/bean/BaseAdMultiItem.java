/*
 * Abstract list entry that reports a view type through MultiItemEntity and adds one mutable
 * loadingState int shared by all subclasses. It starts at 0 unless a value is passed in, and
 * callers change it later through the setter.
 */
package com.obsadex.ringelves.repository.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class BaseAdMultiItem implements MultiItemEntity {
    private int loadingState;

    public BaseAdMultiItem() {
        // Mask 1 has bit 0 set, so the first argument is ignored and loadingState becomes 0.
        this(0, 1, null);
    }

    /**
     * Each subclass returns the type number an adapter uses to tell its entries apart.
     */
    public abstract int getItemType();

    public final int getLoadingState() {
        return this.loadingState;
    }

    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public BaseAdMultiItem(int loadingState) {
        this.loadingState = loadingState;
    }

    // Default-argument constructor: bit 0 of the mask selects the default loading state 0.
    public BaseAdMultiItem(int loadingState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : loadingState);
    }
}
