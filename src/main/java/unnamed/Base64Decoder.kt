/*
 * Decodes with the JDK MIME decoder, which skips characters outside the Base64 alphabet.
 */
package unnamed

import java.util.Base64

/** Base64 text (line breaks allowed) to bytes. */
class Base64Decoder {
    fun decode(text: String): ByteArray = Base64.getMimeDecoder().decode(text)
}
