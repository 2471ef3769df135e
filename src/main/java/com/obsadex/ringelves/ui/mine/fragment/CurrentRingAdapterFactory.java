/*
 * Singleton factory that returns a new CurrentRingAdapter on each invocation; CurrentRingFragment
 * passes it to a lazy, so that happens once per fragment.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import com.obsadex.ringelves.ui.mine.adapter.CurrentRingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentRingAdapterFactory extends Lambda implements Function0 {
    public static final CurrentRingAdapterFactory INSTANCE = new CurrentRingAdapterFactory();

    @Override
    public final CurrentRingAdapter invoke() {
        return new CurrentRingAdapter();
    }

    CurrentRingAdapterFactory() {
        super(0);
    }
}
