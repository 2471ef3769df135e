/*
 * Stores JSON through Gson in the default MMKV and reads it back on each call, so no copy lives in
 * memory and every getter sees the last write. Profile edits rewrite the whole login info through
 * saveLoginInfo, which drops the member info whenever the token changes. Device id, charge-source
 * flag and saved rings sit under their own keys and no login change touches them.
 */
package unnamed

import com.google.gson.Gson
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.bean.SaveRingBean
import com.obsadex.ringelves.repository.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The user's session, kept in MMKV: the login info (token and account) of the last login call, the member
 * (VIP) info and a few per-user settings. Logged in means any token, tourist included; bound means a real
 * account (a mobile number or a WeChat openid), not a tourist.
 */
object UserStore {
    private const val KEY_LOGIN_INFO = "USER_LOGIN_INFO"
    private const val KEY_MEMBER_INFO = "USER_MEMBER_INFO"
    private const val KEY_DEVICE_ID = "DEVICES_ID_UUID"
    private const val KEY_CHARGE_SOURCE = "CHARGE_SOURCE_ENABLED"
    /**
     * Prefix joined with the ring type: type 2 is stored under "SAVED_RING_2".
     */
    private const val KEY_SAVED_RING = "SAVED_RING_"

    private val gson = Gson()

    /**
     * Java callers get the object through UserStore.getInstance().
     */
    @JvmStatic
    val instance: UserStore get() = this

    /**
     * MMKV has to be initialized before the first call.
     */
    private fun kv(): MMKV = MMKV.defaultMMKV()

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = kv().decodeString(key, null) ?: return null
        // Unreadable JSON gives null, as if nothing were stored, rather than an exception.
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun write(key: String, value: Any?) {
        // Null removes the key, so read gives null afterwards.
        if (value == null) kv().removeValueForKey(key) else kv().encode(key, gson.toJson(value))
    }

    /** A new session (another token) starts without the member info read for the one before. */
    @JvmStatic
    fun saveLoginInfo(info: LoginInfoModel?) {
        // The token is compared before the write below; written first, the two would always match.
        // Old "a" to new "b", or a logout with null, clears the member info; the same token keeps
        // it.
        if (info?.token.orEmpty() != getToken()) write(KEY_MEMBER_INFO, null)
        write(KEY_LOGIN_INFO, info)
    }

    @JvmStatic
    fun getLoginInfo(): LoginInfoModel? = read(KEY_LOGIN_INFO, LoginInfoModel::class.java)

    private fun user(): UserInfoBean? = getLoginInfo()?.userInfo

    private fun updateUser(change: (UserInfoBean) -> UserInfoBean) {
        // Nothing happens with no login info or no user in it.
        val info = getLoginInfo() ?: return
        val user = info.userInfo ?: return
        // Goes through saveLoginInfo with the same token, so the member info stays.
        saveLoginInfo(info.copy(userInfo = change(user)))
    }

    @JvmStatic
    fun getToken(): String = getLoginInfo()?.token.orEmpty()

    @JvmStatic
    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    /**
     * A token plus a mobile number or an openid.
     */
    @JvmStatic
    fun isBound(): Boolean = isLoggedIn() && (!user()?.mobile.isNullOrEmpty() || hasOpenId())

    @JvmStatic
    fun hasOpenId(): Boolean = !user()?.openid.isNullOrEmpty()

    @JvmStatic
    fun getUserId(): String = user()?.id.orEmpty()

    /**
     * An empty mobile counts as none.
     */
    @JvmStatic
    fun getMobile(): String? = user()?.mobile?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun setMobile(mobile: String) = updateUser { it.copy(mobile = mobile) }

    @JvmStatic
    fun setNickname(nickname: String) = updateUser { it.copy(nickname = nickname) }

    @JvmStatic
    fun setHeadImgUrl(url: String) = updateUser { it.copy(head_img_url = url) }

    @JvmStatic
    fun getHeadImgUrl(): String = user()?.head_img_url.orEmpty()

    val avatarUrl: String get() = getHeadImgUrl()

    val userName: String get() = getDisplayName()

    /** The nickname, else the WeChat nickname, else the mobile number with its middle digits hidden. */
    @JvmStatic
    fun getDisplayName(): String {
        val user = user() ?: return ""
        // Empty names are skipped; with no mobile either, the result is "".
        return user.nickname?.takeIf { it.isNotEmpty() }
            ?: user.wechat_nickname?.takeIf { it.isNotEmpty() }
            ?: getMaskedMobile()
    }

    @JvmStatic
    fun getMaskedMobile(): String {
        val mobile = getMobile() ?: return ""
        // "12345678901" becomes "123****8901"; shorter numbers are shown unmasked.
        return if (mobile.length >= 11) mobile.substring(0, 3) + "****" + mobile.substring(mobile.length - 4) else mobile
    }

    @JvmStatic
    fun getOrCreateDeviceId(): String {
        val saved = kv().decodeString(KEY_DEVICE_ID, null)
        // Made once and reused until the app's data is cleared.
        if (!saved.isNullOrEmpty()) return saved
        val id = UUID.randomUUID().toString()
        kv().encode(KEY_DEVICE_ID, id)
        return id
    }

    @JvmStatic
    fun saveMemberInfo(info: MemberInfo?) = write(KEY_MEMBER_INFO, info)

    @JvmStatic
    fun getMemberInfo(): MemberInfo? = read(KEY_MEMBER_INFO, MemberInfo::class.java)

    /** The server sends isVip as text: "1" is a member. */
    @JvmStatic
    fun isVip(): Boolean = getMemberInfo()?.isVip?.trim()?.toIntOrNull() == 1

    /**
     * Off until set.
     */
    @JvmStatic
    fun isChargeSourceEnabled(): Boolean = kv().decodeBool(KEY_CHARGE_SOURCE, false)

    @JvmStatic
    fun setChargeSourceEnabled(enabled: Boolean) {
        kv().encode(KEY_CHARGE_SOURCE, enabled)
    }

    /** Remembers the ring last applied for a type (1 call, 2 notification, 3 alarm; see AppSettings). */
    @JvmStatic
    fun saveRing(ring: SaveRingBean) = write(KEY_SAVED_RING + ring.type, ring)

    /**
     * Kept per type, not per user.
     */
    @JvmStatic
    fun getSavedRing(type: Int): SaveRingBean? = read(KEY_SAVED_RING + type, SaveRingBean::class.java)
}
