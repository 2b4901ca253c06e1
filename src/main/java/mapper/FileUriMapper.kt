/*
 * Turns a Uri into a File when it is a file: URI or a scheme-less path containing a slash, and
 * maps every other Uri to null.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.j_2
import java.io.File

class FileUriMapper : Mapper<Uri, File?> {

    /**
     * Returns true if this URI refers to a local file.
     */
    private fun Uri.isFileUri(): Boolean {
        // Checks run in order: any URI that j_2.q accepts is rejected first, then any non-file
        // scheme; a scheme-less path also needs a non-null j_2.h result.
        return when {
            j_2.q(this) -> false
            scheme != null && scheme != ContentResolver.SCHEME_FILE -> false
            path.orEmpty().contains('/') && j_2.h(this) != null -> true
            else -> false
        }
    }

    override fun map(data: Uri, options: Options): File? {
        return when {
            !data.isFileUri() -> null
            data.scheme == ContentResolver.SCHEME_FILE -> data.path?.let(::File)
            else -> File(data.toString())
        }
    }
}
