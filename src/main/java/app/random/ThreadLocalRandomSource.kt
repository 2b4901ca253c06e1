/*
 * Adapts Kotlin's random API to ThreadLocalRandom. It fetches the current thread's generator on
 * every call, so each thread draws from its own instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** [Random] implemented in terms of [ThreadLocalRandom]. */
class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {
    /**
     * A getter rather than a stored field, so no generator is held across threads.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
