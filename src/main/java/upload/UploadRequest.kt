/*
 * Sends a batch of statistic events as one Volley POST and routes the outcome back with the
 * original batch. The batch is serialized to a JSON array once, at construction, and getBody
 * encrypts that text with the product key from Uploader and gzips it. A parsed reply goes to the
 * success listener, wrapped together with the posted text and the batch. Any delivered error hands
 * the unchanged batch to the error listener, so the caller still holds every event that was not
 * accepted.
 */
package upload

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.sdk.statistic.bean.AbsDataBean
import com.sdk.zhbuy.internal.net.security.DesTool
import util.LogUtil
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

class UploadRequest constructor(
    queue: List<AbsDataBean>,
    url: String?,
    private val successListener: Response.Listener<UploadResponse>?,
    private val errorListener: Response.Listener<List<AbsDataBean>>?
) : Request<UploadRequest.UploadResponse>(Method.POST, url, { ignoreError(it) }) {
    companion object {
        private fun ignoreError(error: VolleyError?) {
        }
    }

    private val lock = Any()
    private val queue: List<AbsDataBean> = queue
    private val postData: String =
        JSONArray().apply {
            queue.forEach {
                this.put(JSONObject().apply {
                    it.toJson(this)
                })
            }
        }.toString()

    init {
        // A 30-second timeout, one retry, and a backoff multiplier of 1.0, so the retry waits up
        // to 60 seconds.
        setRetryPolicy(DefaultRetryPolicy(30000, 1, 1.0f))
    }

    override fun deliverResponse(response: UploadResponse?) {
        var listener: Response.Listener<UploadResponse>?
        synchronized(lock) {
            // The listener is read under the lock and called outside it, so a slow listener does
            // not hold the lock.
            listener = successListener
        }
        listener?.onResponse(response)
    }


    override fun deliverError(error: VolleyError) {
        var listener: Response.Listener<List<AbsDataBean>>?
        synchronized(lock) {
            listener = errorListener
        }
        listener?.onResponse(queue)
    }

    override fun getBody(): ByteArray? {
        // The collector decrypts with the same product key the upload address carries.
        return LogUtil.gzip(DesTool.encrypt(postData, Uploader.encryptionKey()).toByteArray())
    }

    override fun getHeaders(): MutableMap<String, String> {
        return mutableMapOf<String, String>().also {
            it["Content-Type"] = "application/json"
            it["Content-Encoding"] = "gzip"
        }
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        // A missing error body gives null; any body is decoded with the platform default charset
        // only for logging, and the error passes on unchanged.
        val result = volleyError?.networkResponse?.data?.let { String(it, Charset.defaultCharset()) }
        LogUtil.log(result)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<UploadResponse> {
        val parsed = try {
            // The charset comes from the Content-Type header, and Volley uses ISO-8859-1 when the
            // header names none.
            String(response!!.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
        } catch (e: UnsupportedEncodingException) {
            String(response!!.data)
        }
        return Response.success(UploadResponse(postData, parsed, queue), HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun getMethod(): Int {
        return Method.POST
    }

    class UploadResponse(val postData: String, val data: String, val queue: List<AbsDataBean>)

    override fun getPriority(): Priority {
        // A single event with pn 1 or 2 is sent ahead of the rest
        if (queue.size == 1) {
            // pn 1 maps to HIGH and pn 2 to IMMEDIATE; a batch of two or more events always keeps
            // the base priority.
            when(queue[0].pn) {
                1 -> return Priority.HIGH
                2 -> return Priority.IMMEDIATE
                else -> {}
            }
        }
        return super.getPriority()
    }
}
