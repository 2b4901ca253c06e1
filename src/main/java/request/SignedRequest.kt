package request

import client.Logger
import com.sdk.mf.http.ApiConfig
import com.sdk.mf.http.volley.Response
import signature.SignatureRequest
import java.util.HashMap

class SignedRequest(
    @JvmField var builder: UrlBuilder,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : SignatureRequest(builder.buildUrl(), listener, errorListener) {
    /**
     * Signs a freshly built query with the config path and app key; only X-Signature is returned,
     * no other headers.
     */
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val sign = computeSignature(
            ApiConfig.instance.getConfigPath(),
            builder.getAppKey(),
            builder.buildQuery()
        )

        Logger.debug(msg = "X-Signature :: $sign")

        headers["X-Signature"] = sign
        return headers
    }
}
