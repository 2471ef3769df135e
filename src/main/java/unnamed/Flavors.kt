/*
 * Turns the system property into a cached set of enabled keys. on(key) asks enabled(), which reads
 * the property on every call but splits it again only when the text differs from the last text
 * seen.
 */
package unnamed

/**
 * The one setting behind every build switch (AdStateChecks, DeviceUtils, AppFlavor, the top-level is*Flavor...):
 * the comma-separated keys in the system property `ringelves.flavors`, each "Family.member" (or the bare name of a
 * top-level switch). Nothing set means every switch is off, which is the default app.
 */
object Flavors {
    const val PROPERTY = "ringelves.flavors"

    @Volatile private var raw: String? = null
    @Volatile private var keys: Set<String> = emptySet()

    @JvmStatic
    fun on(key: String): Boolean = enabled().contains(key)

    @JvmStatic
    fun enabled(): Set<String> {
        val value = System.getProperty(PROPERTY, "")
        // raw starts as null, so the first call always parses, even when the property is "".
        if (value != raw) {
            // Example: " a.b , ,c" splits into " a.b ", " " and "c"; trimming and dropping blanks
            // gives {"a.b","c"}. An unset property reads as "" and gives an empty set.
            keys = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            raw = value
        }
        return keys
    }
}
