/*
 * A first-in, first-out queue of statistics beans. Every method locks on the queue instance, so
 * adding and taking from different threads do not interleave.
 */
package com.sdk.statistic

import com.sdk.statistic.bean.AbsDataBean
import java.util.LinkedList

/** The beans waiting for upload; next() takes them out in order. */
class DataQueue {
    private val beans = LinkedList<AbsDataBean>()

    @Synchronized fun add(bean: AbsDataBean) { beans.add(bean) }
    @Synchronized fun addAll(list: Collection<AbsDataBean>) { beans.addAll(list) }
    /**
     * Inserts the list at index, ahead of the beans already queued from that point on.
     */
    @Synchronized fun addAllAt(index: Int, list: Collection<AbsDataBean>) { beans.addAll(index, list) }
    @Synchronized fun clear() { beans.clear() }
    @Synchronized fun isEmpty() = beans.isEmpty()
    @Synchronized fun size() = beans.size
    @Synchronized fun hasNext() = beans.isNotEmpty()
    /**
     * pollFirst returns null on an empty queue rather than throwing.
     */
    @Synchronized fun next(): AbsDataBean? = beans.pollFirst()
}
