/*
 * Implements KvStorage on top of one MMKV instance. Each interface put method forwards to a save
 * method and each get method to a read method. The save methods log the key and value before
 * writing, and for boolean, float, int and long a null value deletes the key instead of storing
 * anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

public final class MmkvStorage implements KvStorage<String> {

    /**
     * The store that every call reads and writes; supplied once and never replaced.
     */
    private final MMKV kv;

    public MmkvStorage(MMKV kv) {
        Intrinsics.checkNotNullParameter(kv, "kv");
        this.kv = kv;
    }

    /**
     * Each read checks only the key for null and returns what MMKV decodes, passing defaultValue
     * through.
     */
    public float readFloat(String key, float defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.kv.decodeFloat(key, defaultValue);
    }

    public int readInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.kv.decodeInt(key, defaultValue);
    }

    public long readLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.kv.decodeLong(key, defaultValue);
    }

    /**
     * Falls back to defaultValue when decodeString returns null, and defaultValue is checked
     * non-null, so the result is never null.
     */
    public String readStringOrDefault(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String value = this.kv.decodeString(key, defaultValue);
        return value == null ? defaultValue : value;
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.kv.decodeBool(key, defaultValue);
    }

    public String readString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.kv.decodeString(key);
    }

    /**
     * Always reports true; the result does not depend on what the removal did.
     */
    public boolean removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.kv.removeValueForKey(key);
        return true;
    }

    public boolean saveBoolean(String key, Boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Logging happens before the null check, so a removal is logged too, as a set of value
        // null.
        Logger2.logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        // A null value takes the removeKey path and so always yields true; otherwise the result is
        // whatever encode returns.
        return value == null ? removeKey(key) : this.kv.encode(key, value.booleanValue());
    }

    public boolean saveFloat(String key, Float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Logger2.logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        return value == null ? removeKey(key) : this.kv.encode(key, value.floatValue());
    }

    public boolean saveInt(String key, Integer value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Logger2.logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        return value == null ? removeKey(key) : this.kv.encode(key, value.intValue());
    }

    public boolean saveLong(String key, Long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Logger2.logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        return value == null ? removeKey(key) : this.kv.encode(key, value.longValue());
    }

    public boolean saveString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Logger2.logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        // Unlike the other savers, a null value is passed straight to encode rather than routed to
        // removeKey.
        return this.kv.encode(key, value);
    }

    /**
     * The KvStorage overrides below only forward, so any change in behavior belongs in the save
     * and read methods.
     */
    @Override
    public boolean putBoolean(String key, Boolean value) {
        return saveBoolean(key, value);
    }

    @Override
    public boolean putFloat(String key, Float value) {
        return saveFloat(key, value);
    }

    @Override
    public boolean putInt(String key, Integer value) {
        return saveInt(key, value);
    }

    @Override
    public boolean putLong(String key, Long value) {
        return saveLong(key, value);
    }

    @Override
    public boolean putString(String key, String value) {
        return saveString(key, value);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return readFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return readInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return readLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return readBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        return readString(key);
    }

    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        return readStringOrDefault(key, defaultValue);
    }
}
