/*
 * Sets the dialog's second text view to the remaining-time text followed by a suffix saying
 * playback will then stop. SetTimerDialog creates one each time the timer-started state reports
 * true and attaches it to the remaining-time LiveData. The boxed invoke casts its argument to
 * String and returns Unit.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TimerLabelUpdater extends Lambda implements Function1 {
    final SetTimerDialog dialog;

    public final void invoke(String remainingText) {
        FragmentDialogSetTimerBinding bindingOf = SetTimerDialog.getBindingOf(dialog);
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf = null;
        }
        bindingOf.secondTextView.setText(remainingText + "后将停止播放");
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    TimerLabelUpdater(SetTimerDialog setTimerDialog) {
        super(1);
        this.dialog = setTimerDialog;
    }
}
