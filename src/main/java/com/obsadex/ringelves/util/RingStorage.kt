/*
 * A static entry point, through @JvmStatic, to the folder StorageDirs reports.
 */
package com.obsadex.ringelves.util

import java.io.File
import unnamed.StorageDirs

/** The ring download folder, as StorageDirs keeps it. */
object RingStorage {
    @JvmStatic fun downloadDir(): File = StorageDirs.getDownloadDir()
}
