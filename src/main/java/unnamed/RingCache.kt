/*
 * Returns the ring download folder, which StorageDirs creates on each call.
 */
package unnamed

import java.io.File

/** Where rings are downloaded before they are set: StorageDirs' ring folder. */
object RingCache {
    @JvmStatic fun getCacheFile(): File = StorageDirs.getRingDir()
}
