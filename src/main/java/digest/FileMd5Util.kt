package digest

import org.apache.commons.codec.digest.DigestUtils
import java.io.File

/** The file-MD5 helper the analysis view models key their stored results by. */
object FileMd5Util {
    /** Hex MD5 of the file's bytes, or null when the file cannot be read. */
    fun getFileMd5(file: File): String? = try {
        file.inputStream().use { DigestUtils.md5Hex(it) }
    } catch (e: Exception) {
        null
    }
}
