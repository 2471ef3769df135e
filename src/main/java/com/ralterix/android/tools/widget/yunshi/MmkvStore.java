/*
 * Base for key-value stores backed by one MMKV instance, chosen by ID at construction; subclasses
 * read and write string entries through getString and putString.
 */
package com.ralterix.android.tools.widget.yunshi;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MmkvStore {
    public static final MmkvStore.Companion Companion2 = new MmkvStore.Companion((DefaultConstructorMarker) null);

    private final MMKV store;

    public MmkvStore(String preferenceId) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        this.store = MMKV.mmkvWithID(preferenceId);
    }

    /**
     * A non-null default is handed to MMKV so that a missing key yields it; if that lookup still
     * returns null, or no default was given, the plain lookup decides, and it returns null for a
     * missing key.
     */
    public String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (defaultValue != null) {
            String str = this.store.decodeString(key, defaultValue);
            if (str != null) return str;
        }

        return this.store.decodeString(key);
    }

    public void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.store.encode(key, value);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

}
