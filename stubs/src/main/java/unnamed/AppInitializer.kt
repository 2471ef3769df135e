// Stand-in for the ad SDK: its start-up registry; it keeps the callbacks the app adds.
package unnamed

object AppInitializer {

    private val callbacks = mutableListOf<AppInitCallback>()

    fun addCallback(callback: AppInitCallback) {
        callbacks += callback
    }
}
