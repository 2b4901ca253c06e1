/*
 * Sends a GET to the host with a cid query parameter through one lazily built Volley queue, then
 * hands the body or the error to the callback.
 */
package net

import android.content.Context
import android.net.Uri
import com.android.volley.toolbox.StringRequest
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache

/** GET {host}?cid={cid} over Volley; the answer comes back on the main thread. */
object RequestClient {
    private val queue: RequestQueue by lazy {
        // NoCache sends every request to the network, and the queue is started once, on first use.
        RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
    }

    fun request(context: Context, cid: String, host: String, callback: ResponseListener.Callback) {
        // appendQueryParameter encodes cid and keeps any query the host string already has.
        val url = Uri.parse(host).buildUpon().appendQueryParameter("cid", cid).build().toString()
        queue.add(StringRequest(url,
            { callback.onResponse(ResponseData(it)) },
            { callback.onException(it) }))
    }
}
