package unnamed

/** Stand-in for the WeChat share SDK call: there is no share service here, so sharing does nothing. */
object ShareHelper {
    fun share() {
    }
}
