/*
 * Holds the collector settings and sends event batches through one Volley queue. init must run
 * before upload, because it fills the hosts, product id and key that buildUrl and
 * UploadRequest.getBody read, and it creates the queue once. upload builds an UploadRequest for
 * the first host and attaches a SuccessListener and a FailureListener, both reporting to a single
 * UploadListener. onSuccess fires only when the reply's status field is exactly SUCCESS; any other
 * reply and every network error end in onFailure.
 */
package upload

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.sdk.statistic.bean.AbsDataBean
import util.LogUtil
import org.json.JSONArray
import org.json.JSONObject

object Uploader {
    /**
     * Because this is lateinit, calling upload before init throws
     * UninitializedPropertyAccessException from buildUrl.
     */
    private lateinit var hosts: Array<String>
    private var productId: String = ""
    private var productKey: String = ""
    private var requestQueue: RequestQueue? = null

    private val networkThread = HandlerThread("statistic-network-thread").also { it.start() }
    private val handler = Handler(networkThread.looper)

    private var ready = false

    private fun buildUrl(index: Int) =
        "http://${hosts[index]}${productId}/$productKey/${LogUtil.encodeSegment(LogUtil.segmentValue())}"

    fun isReady() = ready

    /** The collector's answer field and the upload encryption key, shared with the collector. */
    const val STATUS_KEY = "status"
    fun encryptionKey() = productKey

    fun init(
        context: Context,
        hosts: Array<String>,
        productId: String,
        productKey: String,
    ) {
        this.hosts = hosts
        this.productId = productId
        this.productKey = productKey
        // Later init calls replace hosts, id and key but keep the first queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context)
        }
        ready = true
    }

    class SuccessListener(
        private val url: String,
        private val listener: UploadListener,
    ) : Response.Listener<UploadRequest.UploadResponse> {
        override fun onResponse(response: UploadRequest.UploadResponse?) {
            val data = try {
                // A missing or non-JSON reply becomes null; its null status then fails the SUCCESS
                // comparison, so the batch is reported as a failure.
                JSONObject(response?.data)
            } catch (ignore: Exception) {
                ignore.printStackTrace()
                null
            }
            val status = data?.optString(STATUS_KEY)
            // The comparison is case-sensitive, so success or Success counts as a failure.
            if (status.equals("SUCCESS")) {
                if (LogUtil.isLogEnabled()) {
                    // When logging is on, each posted event is logged with the batch size and its
                    // index.
                    val array = JSONArray(response?.postData)
                    if (LogUtil.isLogEnabled()) {
                        for(index in 0 until array.length()) {
                            LogUtil.log("upload data successfully ${array.length()}: $index : ${array.get(index)}")
                        }
                        LogUtil.log("Upload static data success, current url:$url")
                    }
                }
                listener.onSuccess(response?.queue)
            } else {
                if (LogUtil.isLogEnabled()){
                    LogUtil.log("upload data failed: ${response?.postData}")
                    LogUtil.log("Upload static data fail, current url:$url")
                }
                listener.onFailure(response?.queue)
            }
        }
    }

    class FailureListener(
        private val url: String,
        private val listener: UploadListener,
    ) : Response.Listener<List<AbsDataBean>> {
        override fun onResponse(queue: List<AbsDataBean>?) {
            if (LogUtil.isLogEnabled()) {
                queue?.forEach {
                    LogUtil.log("Upload static data fail, data:$it")
                }
                LogUtil.log("Upload static data fail, current url:$url")
            }
            // The batch passed back is the same list the caller gave to upload.
            listener.onFailure(queue)
        }
    }

    interface UploadListener {
        fun onSuccess(queue: List<AbsDataBean>?)
        fun onFailure(queue: List<AbsDataBean>?)
    }

    fun upload(context: Context, queue: List<AbsDataBean>, listener: UploadListener) {
        // Every upload goes to the first host in the array.
        val url = buildUrl(0)
        val request = UploadRequest(queue, url, SuccessListener(url, listener), FailureListener(url, listener))
        requestQueue?.add(request)
    }
}
