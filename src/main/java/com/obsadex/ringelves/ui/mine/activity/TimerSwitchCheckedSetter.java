/*
 * A callback for SetTimerDialog's onTimerSet that copies each Boolean it receives onto the m
 * switch, so the switch matches the timer dialog.
 */
package com.obsadex.ringelves.ui.mine.activity;

import com.obsadex.ringelves.databinding.ActivitySetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TimerSwitchCheckedSetter extends Lambda implements Function1 {
    final ActivitySetBinding $binding;

    /**
     * The value arrives boxed through invoke and is unboxed to a boolean here.
     */
    public final void applyCheckedState(boolean flag) {
        $binding.m.setChecked(flag);
    }

    @Override
    public Object invoke(Object o) {
        applyCheckedState((Boolean) o);
        return Unit.INSTANCE;
    }

    TimerSwitchCheckedSetter(ActivitySetBinding activitySetBinding) {
        super(1);
        this.$binding = activitySetBinding;
    }
}
