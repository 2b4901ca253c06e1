/*
 * Keeps one Volley request queue for the process and submits tracker requests to it. setupVolley
 * must have run with a Context before post, because post adds straight to the queue.
 */
package com.sdk.zhbuy.internal.net;

import android.content.Context;

import com.android.volley.Request;

import core.RequestQueue;

import toolbox.Volley;

public class HttpTools {

    /**
     * The holder class is loaded, and INSTANCE built, only on the first getInstance call. Class
     * loading makes that creation happen once.
     */
    public static class Holder {
        private static final HttpTools INSTANCE = new HttpTools();

        private Holder() {
        }
    }

    public static HttpTools getInstance() {
        return Holder.INSTANCE;
    }

    private RequestQueue mQueue;

    public void post(Request request) {
        mQueue.add(request);
    }

    public void setupVolley(Context context) {
        // Later calls keep the first queue and ignore their Context.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }
    }
}
