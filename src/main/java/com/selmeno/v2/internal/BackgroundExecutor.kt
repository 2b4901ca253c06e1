package com.selmeno.v2.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs tasks one after another on a single background thread.
 */
object BackgroundExecutor {
    /**
     * With one thread, tasks never overlap and run in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(runnable: () -> Unit) {
        executor.execute(FunctionRunnable(runnable))
    }
}
