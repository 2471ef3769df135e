/*
 * Supplier of a new RingListAdapter. RingListDialog gives it to LazyKt.lazy, so each dialog
 * creates its adapter once, on first use.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.ui.play.adapter.RingListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RingListAdapterFactory extends Lambda implements Function0 {
    public static final RingListAdapterFactory instance = new RingListAdapterFactory();

    RingListAdapterFactory() {
        super(0);
    }

    @Override
    public final RingListAdapter invoke() {
        return new RingListAdapter();
    }
}
