/*
 * A callback for BottomSetTimerDialog that copies each Boolean it receives onto the m switch, so
 * the switch matches the dialog's result.
 */
package com.obsadex.ringelves.ui.mine.activity;

import com.obsadex.ringelves.databinding.ActivitySetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SwitchCheckedSetter extends Lambda implements Function1 {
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

    SwitchCheckedSetter(ActivitySetBinding activitySetBinding) {
        super(1);
        this.$binding = activitySetBinding;
    }
}
