/*
 * Hands out increasing long ids, seeded from current clock milliseconds.
 */
package app.statistic

object IdGenerator {

    @JvmField
    var lastId = System.currentTimeMillis()

    @Synchronized
    fun nextId(): Long {
        return lastId++
    }
}
