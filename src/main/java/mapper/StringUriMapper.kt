/*
 * Parses a string into an Android Uri with Uri.parse.
 */
package mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri = data.toUri()
}
