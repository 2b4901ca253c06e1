/*
 * A Volley request whose URL comes from the UrlBuilder at construction and whose only header,
 * X-Signature, is computed on each getHeaders call from the config path, the app key and a freshly
 * built query.
 */
package request

import com.android.volley.Response
import com.sdk.mf.http.ApiConfig
import logging.Logger
import signature.SignatureRequest
import java.util.HashMap

class SignedRequest(
    @JvmField var builder: UrlBuilder,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : SignatureRequest(builder.buildUrl(), listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val sign = computeSignature(
            ApiConfig.configPath,
            builder.getAppKey(),
            builder.buildQuery()
        )

        Logger.debug(message = "X-Signature :: $sign")

        headers["X-Signature"] = sign
        return headers
    }
}
