/*
 * Passes values between coroutines by string key: post emits into the shared flow for that key and
 * each subscribe collects the same flow. Flows have no replay, so a value reaches only subscribers
 * that are collecting when it is emitted.
 */
package com.elrovik.face.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

object FlowEventBus {
    val channels = ConcurrentHashMap<String, MutableSharedFlow<out Any>>()

    suspend fun <T : Any?> post(action: String, value: T) {
        (with<T>(action)).emit(value)
    }

    suspend fun <T : Any?> subscribe(lifecycle: Lifecycle, action: String, block: (T) -> Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            with<T>(action).collect {
                block(it)
            }
        }
    }

    suspend fun <T : Any?> subscribe(action: String, block: (T) -> Unit) {
        with<T>(action).collect {
            block(it)
        }
    }

    /**
     * The flow for a key is created on first use, and putIfAbsent keeps whichever flow was stored
     * first if two threads race.
     */
    private fun <T : Any?> with(action: String): MutableSharedFlow<T> {
        if (!channels.containsKey(action)) {
            channels.putIfAbsent(action, MutableSharedFlow<Any>())
        }
        return channels[action] as MutableSharedFlow<T>
    }
}
