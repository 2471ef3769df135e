/*
 * Both lookups go to StorageDirs, so the call-show paths are defined in one place.
 */
package unnamed

import java.io.File

/** The call-show folder and file, as StorageDirs keeps them. */
object CallFileHelper {
    @JvmStatic fun getCallDir(): File = StorageDirs.getCallDir()
    @JvmStatic fun getCallShowFile(): File = StorageDirs.getCallShowFile()
}
