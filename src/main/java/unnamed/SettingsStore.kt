/*
 * Every read and write goes straight to MMKV's shared default instance; nothing is cached here.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** Plain key-value settings in MMKV's default store (the wallpaper helper keeps the last set digests here). */
object SettingsStore {
    /**
     * Returns defaultValue when the key is missing.
     */
    fun getString(key: String, defaultValue: String): String? = MMKV.defaultMMKV().decodeString(key, defaultValue)

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
