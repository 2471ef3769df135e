/*
 * BaseFileEntry variant that rejects a null file.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class OptionalFile extends BaseFileEntry {
    public OptionalFile(File file, File directory, String relativePath) {
        super(file, directory, relativePath);
        Intrinsics.checkNotNullParameter(file, "file");
    }

    /**
     * Mask bit 2 replaces the directory with null and bit 4 does the same for the relative path,
     * so a mask of 6 nulls both.
     */
    public OptionalFile(File file, File file2, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(file, (i & 2) != 0 ? null : file2, (i & 4) != 0 ? null : str);
    }
}
