/*
 * Forwards to StorageDirs on every call, so it returns whatever folder StorageDirs reports at that
 * time.
 */
package unnamed

import java.io.File

/** The ring download folder, as StorageDirs keeps it. */
object PathProvider {
    @JvmStatic fun getDownloadDirectory(): File = StorageDirs.getDownloadDir()
}
