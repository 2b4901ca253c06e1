/*
 * Provides one shared Volley queue for every request in this package, created on the first send.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

import com.android.volley.Request;

public class RequestSender {

    public static RequestSender getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Stays null until the first send, which builds the queue from that call's context; contexts
     * passed later are ignored.
     */
    public RequestQueue requestQueue;

    public void send(Context context, Request request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // 2.5 s initial timeout and one retry. Volley grows the timeout by timeout times
        // multiplier, so the retry waits 5 s, about 7.5 s in all.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        requestQueue.add(request);
    }

    public static class InstanceHolder {

        /**
         * Created when the holder class is first loaded, that is, on the first getInstance call.
         */
        public static final RequestSender INSTANCE = new RequestSender();

        public static RequestSender getInstance() {
            return INSTANCE;
        }
    }
}
