/*
 * save chooses the encode overload from the value's runtime type. Anything other than the five
 * primitive kinds is stored as its toString text, and null removes the key. get reads with the
 * decode call for the default's type, so a value must be read with a default of the type it was
 * saved as. Objects saved through toString come back only as a String.
 */
package com.jallenia.base.util

import com.tencent.mmkv.MMKV

/** Key-value settings in the default MMKV store; the type of a value decides how it is kept. */
object MMKVUtil {

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun <T> save(key: String, value: T) {
        when (value) {
            // Saving null deletes the key, so a later get returns the default.
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    /** The value under [key], read as the type of [defaultValue], or [defaultValue] if absent. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> kv.decodeBool(key, defaultValue)
        is Int -> kv.decodeInt(key, defaultValue)
        is Long -> kv.decodeLong(key, defaultValue)
        is Float -> kv.decodeFloat(key, defaultValue)
        is Double -> kv.decodeDouble(key, defaultValue)
        is String -> kv.decodeString(key, defaultValue) ?: defaultValue
        else -> defaultValue
    } as T

    @JvmStatic
    fun delete(key: String) {
        kv.removeValueForKey(key)
    }
}
