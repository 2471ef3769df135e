/*
 * Lazy initializer for ConstellationCheckDialog's adapter; each invoke returns a new
 * DialogConstellationAdapter over a new empty list, through the shared INSTANCE.
 */
package com.ralterix.android.tools.widget.yunshi;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogAdapterFactory extends Lambda implements Function0 {

    public static final DialogAdapterFactory INSTANCE = new DialogAdapterFactory();

    @Override
    public final DialogConstellationAdapter invoke() {
        return new DialogConstellationAdapter(new ArrayList());
    }

    DialogAdapterFactory() {
        super(0);
    }
}
