/*
 * Singleton zero-argument function that builds a new MyRingBillFragment on each call.
 * MyBillActivity hands it to a lazy delegate, so each activity gets one fragment.
 */
package com.obsadex.ringelves.ui.mine.activity;

import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentFactory extends Lambda<MyRingBillFragment> implements Function0<MyRingBillFragment> {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    FragmentFactory() {
        super(0);
    }

    @Override
    public final MyRingBillFragment invoke() {
        return new MyRingBillFragment();
    }
}
