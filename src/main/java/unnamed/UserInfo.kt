/*
 * A one-call shortcut to UserStore's user id.
 */
package unnamed

/** The current user's id, as UserStore holds it. */
object UserInfo {
    /**
     * Empty when no user is stored.
     */
    @JvmStatic fun getUserId(): String = UserStore.getUserId()
}
