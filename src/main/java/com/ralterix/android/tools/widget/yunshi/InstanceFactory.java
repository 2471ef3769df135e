/*
 * Supplies the shared UserInfoStore: each invoke() builds a new store bound to the MMKV ID
 * "editUserInfo", and UserInfoStore's Lazy calls it on first access.
 */
package com.ralterix.android.tools.widget.yunshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override
    public final UserInfoStore invoke() {
        return new UserInfoStore("editUserInfo", null);
    }
}
