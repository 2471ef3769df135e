/*
 * A shared three-argument ringtone click callback that receives the list, the tapped RingtoneBean
 * and its position. It only checks that the list and the bean are non-null and takes no other
 * action.
 */
package com.obsadex.ringelves.ui.ranking;

import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RingtoneClickHandler extends Lambda implements Function3 {
    public static final RingtoneClickHandler instance = new RingtoneClickHandler();

    RingtoneClickHandler() {
        super(3);
    }

    public final void invoke(List array, RingtoneBean data, int position) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The position comes in boxed and is unboxed through Number.
        invoke((List) o, (RingtoneBean) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
