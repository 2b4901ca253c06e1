package signature

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.sdk.zhbuy.internal.net.security.Signature

/** A signed GET: X-Signature = HMAC-SHA256(appKey, "GET\n{path}\n{query}\n"), as the tracker signs its POSTs. */
open class SignatureRequest(
    url: String,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : StringRequest(Method.GET, url, listener, errorListener) {

    fun computeSignature(path: String, appKey: String, query: String): String =
        Signature.getSign("GET", path, appKey, query, "")
}
