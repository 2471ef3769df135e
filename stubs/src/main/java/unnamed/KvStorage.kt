// Stand-in for the ad SDK: its key-value storage contract (null puts remove a key), implemented by the app's MmkvStorage.
package unnamed

interface KvStorage<K> : Storage {
    fun putBoolean(key: K, value: Boolean?): Boolean
    fun putFloat(key: K, value: Float?): Boolean
    fun putInt(key: K, value: Int?): Boolean
    fun putLong(key: K, value: Long?): Boolean
    fun putString(key: K, value: String?): Boolean
    fun getFloat(key: K, defaultValue: Float): Float
    fun getInt(key: K, defaultValue: Int): Int
    fun getLong(key: K, defaultValue: Long): Long
    fun getBoolean(key: K, defaultValue: Boolean): Boolean
    fun getString(key: K): String?
    fun getStringOrDefault(key: K, defaultValue: String): String
}
