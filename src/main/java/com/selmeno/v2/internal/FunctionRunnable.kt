package com.selmeno.v2.internal

/**
 * Runnable for the BackgroundExecutor using a generic Function0.
 */
class FunctionRunnable(val block: () -> Unit) : Runnable {
    /**
     * Adapts a Kotlin lambda so it can be handed to an ExecutorService.
     */
    override fun run() {
        block.invoke()
    }
}
