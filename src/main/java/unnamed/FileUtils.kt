/*
 * Small file and clipboard helpers, each built on one platform call: a plain-text clip, a copy
 * that replaces the target only when asked, an empty file created with its folders, a full-quality
 * JPEG write and a media-scanner notice. None of them keeps state. Depending on the method, a
 * failure either returns false or comes out as the underlying exception.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream

object ClipboardUtils {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        // A context with no clipboard service makes the call do nothing.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is stored as an empty clip; "text" is only the clip's label.
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}

object FileCopier {
    /** Copies [source] to [target] (replacing it when [overwrite]); false when nothing was copied. */
    @JvmStatic
    fun copy(source: File, target: File, overwrite: Boolean): Boolean {
        // Returns false before touching the disk when the source is missing, or when the target
        // exists and overwrite is off. Errors during the copy itself come out as exceptions from
        // copyTo.
        if (!source.exists() || (target.exists() && !overwrite)) return false
        target.parentFile?.mkdirs()
        source.copyTo(target, overwrite)
        return true
    }
}

object FileHelper {
    /** Makes sure [path] names an existing, empty-able file: creates parent folders and the file. */
    @JvmStatic
    fun prepareFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // An existing path counts only if it is a regular file, so an existing directory gives
        // false.
        if (file.exists()) return file.isFile
        file.parentFile?.mkdirs()
        return try {
            // Returns createNewFile's own result. A failed mkdirs above shows up here as an
            // IOException, which is turned into false.
            file.createNewFile()
        } catch (e: Exception) {
            false
        }
    }
}

object ImageFileUtils {
    /** Writes [bitmap] to [file] as a JPEG. */
    @JvmStatic
    fun saveAsJpg(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        // Quality is 100. An existing file is truncated, and use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Tells the media scanner about [path] so galleries show it. */
    @JvmStatic
    @JvmOverloads
    fun scanFile(context: Context, path: String, mimeType: String? = null) {
        // A null mimeType becomes a null type array, which leaves the scanner to work out the
        // type. No completion callback is passed.
        MediaScannerConnection.scanFile(context, arrayOf(path), mimeType?.let { arrayOf(it) }, null)
    }

    /** Compiled Kotlin default-argument shape of [scanFile]. */
    @JvmStatic
    fun scanFile(context: Context, path: String, mimeType: String?, mask: Int, marker: Any?) =
        scanFile(context, path, if (mask and 4 != 0) null else mimeType)
}
