/*
 * Zero-argument Kotlin function whose shared INSTANCE builds a new SetTimerAdapter on each invoke;
 * SetTimerDialog hands it to LazyKt.lazy, so the adapter is created on first use.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.ui.play.adapter.SetTimerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final SetTimerAdapter invoke() {
        return new SetTimerAdapter();
    }
}
