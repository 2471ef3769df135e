/*
 * Prefixes the name with the asset-folder scheme, unchanged, so subfolder paths pass through.
 */
package unnamed

/** Where the app's bundled assets (Lottie animations...) are read from. */
object AssetUrlProvider {
    @JvmStatic
    fun getUrl(name: String): String = "file:///android_asset/$name"
}
