/*
 * Persists the user's constellation choices (name, attribute, date, manager and a JSON list) as
 * strings in the MMKV store "editUserInfo". One shared instance is created lazily through
 * InstanceFactory and reached via getInstance(); getters turn a missing entry into an empty
 * string, and setters reject null.
 */
package com.ralterix.android.tools.widget.yunshi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class UserInfoStore extends MmkvStore {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so a single shared instance is assured only when
     * the first access happens on one thread.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.NONE, InstanceFactory.INSTANCE);

    public static final UserInfoStore.Companion Companion2 = new UserInfoStore.Companion((DefaultConstructorMarker) null);

    public UserInfoStore(String preferenceId, DefaultConstructorMarker marker) {
        this(preferenceId);
    }

    private UserInfoStore(String preferenceId) {
        super(preferenceId);
    }

    public final String getAttr() {
        // Passing "" as the default makes MMKV return it for a missing key, and the null check
        // covers a lookup that still gives null, so callers never receive null.
        String attr = this.getString("constellation_attr", "");
        return attr != null ? attr : "";
    }

    public final String getName() {
        String name = this.getString("constellation_name", "");
        return name != null ? name : "";
    }

    public final String getDate() {
        String date = this.getString("constellation_date", "");
        return date != null ? date : "";
    }

    public final String getManager() {
        String manage = this.getString("constellation_manager", "");
        return manage != null ? manage : "";
    }

    public final void setAttr(String manage) {
        Intrinsics.checkNotNullParameter(manage, "manage");
        this.putString("constellation_attr", manage);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.putString("constellation_name", name);
    }

    public final void setList(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.putString("constellation__list", json);
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.putString("constellation_date", date);
    }

    public final void setManager(String manage) {
        Intrinsics.checkNotNullParameter(manage, "manage");
        this.putString("constellation_manager", manage);
    }


    public static UserInfoStore getInstance() {
        return Companion2.getInstance();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The first call triggers the lazy creation and later calls return the same store; the
         * cast holds because InstanceFactory only builds UserInfoStore.
         */
        public final UserInfoStore getInstance() {
            return (UserInfoStore)UserInfoStore.getLazyInstance().getValue();
        }

    }
}
