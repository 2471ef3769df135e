/*
 * Supplier of a new SetChargeRingAdapter. SetChargeRingDialog gives it to LazyKt.lazy, so each
 * dialog builds its adapter only once, on first access.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.ui.play.adapter.SetChargeRingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetChargeRingAdapterFactory extends Lambda implements Function0 {
    public static final SetChargeRingAdapterFactory instance = new SetChargeRingAdapterFactory();

    SetChargeRingAdapterFactory() {
        super(0);
    }

    @Override
    public final SetChargeRingAdapter invoke() {
        return new SetChargeRingAdapter();
    }
}
