/*
 * Converts an OkHttp HttpUrl into its full string form.
 */
package mapper

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {

    override fun map(data: HttpUrl, options: Options): String = data.toString()
}
